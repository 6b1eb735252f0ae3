/*
 * Builds playback URLs for catch-up programmes, EPG entries, channel timeshift and plain streams
 * from the current login's credentials, obtained lazily from Koin as ConnectionManager2. Every
 * builder branches on isCodeLogin: when true, the server URL and credentials come from the
 * account's code-login JSON parsed by Gson into ModelServerInfo; otherwise they come from the
 * account's domain URL, username and password. The three timeshift builders also take a streaming
 * flag choosing a timeshift.php query form or a path form ending in .ts, and return null when the
 * start time cannot be formatted.
 */
package io.device.neun;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdkmodels.mode_code.Livetv;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import org.koin.java.KoinJavaComponent;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class StreamUrlBuilder implements KoinComponent {
   /**
    * Resolved from Koin on first access, so ConnectionManager2 must be registered before any
    * builder runs; the account fields are read afresh on every call.
    */
   public final Lazy loginStoreLazy = KoinJavaComponent.inject(ConnectionManager2.class);

   /**
    * The Lazy caches its value, so every call returns the same instance.
    */
   public final ConnectionManager2 getLoginStore() {
      return (ConnectionManager2)this.loginStoreLazy.getValue();
   }

   public final String buildCatchupUrl(CatchupShowModel catchup, boolean streaming) {
      Intrinsics.checkNotNullParameter(catchup, "catchup");
      // The stop minus start difference is divided by 60 with integer division, e.g. 7200 - 3600 =
      // 3600 gives duration 60, and 3659 would also give 60.
      long duration = (catchup.getStop_timestamp() - catchup.getStart_timestamp()) / (long)60;
      // The start value goes through formatDate; a null result skips the login store entirely and
      // the method returns null.
      String timeUrl = DateFormatter.formatDate(catchup.getStart());
      String result;
      if (timeUrl != null) {
         // streaming selects
         // base/streaming/timeshift.php?username=..&password=..&stream=..&start=..&duration=..;
         // the other branches build base/timeshift/user/pass/duration/start/streamId.ts, where
         // duration comes before start.
         if (streaming) {
            if (this.getLoginStore().isCodeLogin()) {
               // The code-login JSON is parsed again on every call, and only its livetv block
               // supplies the base URL and credentials. All values are inserted as they are, with
               // no encoding step in this method.
               Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
               String baseUrl = livetv.getUrl();
               String user = livetv.getUsername();
               String pass = livetv.getPassword();
               result = baseUrl + "/streaming/timeshift.php?username=" + user + "&password=" + pass + "&stream=" + catchup.getStream_id() + "&start=" + timeUrl + "&duration=" + duration;
            } else {
               // Account login uses the domain URL and credentials stored directly on the account.
               String domainUrl = this.getLoginStore().account.getDomainUrl();
               String user = this.getLoginStore().account.getUsername();
               String pass = this.getLoginStore().account.getPassword();
               String streamId = catchup.getStream_id();
               StringBuilder builder = new StringBuilder();
               builder.append(domainUrl);
               builder.append("/streaming/timeshift.php?username=");
               builder.append(user);
               builder.append("&password=");
               builder.append(pass);
               builder.append("&stream=");
               builder.append(streamId);
               builder.append("&start=");
               builder.append(timeUrl);
               builder.append("&duration=");
               builder.append(duration);
               result = builder.toString();
            }
         } else if (this.getLoginStore().isCodeLogin()) {
            // Path form for code login: with livetv base B, user u, password p, duration 60,
            // formatted start S and stream 42, the result is B/timeshift/u/p/60/S/42.ts.
            Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
            String baseUrl = livetv.getUrl();
            String user = livetv.getUsername();
            String pass = livetv.getPassword();
            String streamId = catchup.getStream_id();
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(pass);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         } else {
            // Path form for account login, with the same segment order built from the account's
            // domain and credentials.
            String domainUrl = this.getLoginStore().account.getDomainUrl();
            String user = this.getLoginStore().account.getUsername();
            String pass = this.getLoginStore().account.getPassword();
            String streamId = catchup.getStream_id();
            StringBuilder builder = new StringBuilder();
            builder.append(domainUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(pass);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Same branches and URL shapes as buildCatchupUrl, but the stream id is a parameter and the
    * times are divided by 60000, so millisecond values become minutes: 5400000 - 1800000 = 3600000
    * gives 60.
    */
   public final String buildEpgTimeshiftUrl(EPGModelDescription epg, String streamId, boolean streaming) {
      Intrinsics.checkNotNullParameter(epg, "epg");
      Intrinsics.checkNotNullParameter(streamId, "streamId");
      long duration = (epg.getEnd_time() - epg.getStart_time()) / (long)60000;
      // formatTimestamp converts the numeric start time here; a null result makes the method
      // return null.
      String timeUrl = DateFormatter.formatTimestamp(epg.getStart_time());
      String result;
      if (timeUrl != null) {
         if (streaming) {
            // The query form puts the streamId parameter straight into the stream field.
            if (this.getLoginStore().isCodeLogin()) {
               Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
               String baseUrl = livetv.getUrl();
               String user = livetv.getUsername();
               String pass = livetv.getPassword();
               result = baseUrl + "/streaming/timeshift.php?username=" + user + "&password=" + pass + "&stream=" + streamId + "&start=" + timeUrl + "&duration=" + duration;
            } else {
               String domainUrl = this.getLoginStore().account.getDomainUrl();
               String user = this.getLoginStore().account.getUsername();
               String pass = this.getLoginStore().account.getPassword();
               StringBuilder builder = new StringBuilder();
               builder.append(domainUrl);
               builder.append("/streaming/timeshift.php?username=");
               builder.append(user);
               builder.append("&password=");
               builder.append(pass);
               builder.append("&stream=");
               builder.append(streamId);
               builder.append("&start=");
               builder.append(timeUrl);
               builder.append("&duration=");
               builder.append(duration);
               result = builder.toString();
            }
         } else if (this.getLoginStore().isCodeLogin()) {
            // Code-login path form; the credentials again come only from the livetv block.
            Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
            String baseUrl = livetv.getUrl();
            String user = livetv.getUsername();
            String pass = livetv.getPassword();
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(pass);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         } else {
            // Account-login path form built from the account's domain and credentials.
            String domainUrl = this.getLoginStore().account.getDomainUrl();
            String user = this.getLoginStore().account.getUsername();
            String pass = this.getLoginStore().account.getPassword();
            StringBuilder builder = new StringBuilder();
            builder.append(domainUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(pass);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Same arithmetic and URL shapes as buildEpgTimeshiftUrl, but the stream id comes from the
    * channel model rather than a parameter.
    */
   public final String buildChannelTimeshiftUrl(LiveChannelModelForSc epg, boolean streaming) {
      Intrinsics.checkNotNullParameter(epg, "epg");
      // Millisecond times divided by 60000 give whole minutes, remainder dropped: 3659999 ms gives
      // 60.
      long duration = (epg.getEnd_time() - epg.getStart_time()) / (long)60000;
      // A null formatted start makes the method return null.
      String timeUrl = DateFormatter.formatTimestamp(epg.getStart_time());
      String result;
      if (timeUrl != null) {
         if (streaming) {
            // Query form for code login; the stream id is read from the model inside the
            // concatenation.
            if (this.getLoginStore().isCodeLogin()) {
               Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
               String baseUrl = livetv.getUrl();
               String user = livetv.getUsername();
               String pass = livetv.getPassword();
               result = baseUrl + "/streaming/timeshift.php?username=" + user + "&password=" + pass + "&stream=" + epg.getStream_id() + "&start=" + timeUrl + "&duration=" + duration;
            } else {
               String domainUrl = this.getLoginStore().account.getDomainUrl();
               String user = this.getLoginStore().account.getUsername();
               String pass = this.getLoginStore().account.getPassword();
               String streamId = epg.getStream_id();
               StringBuilder builder = new StringBuilder();
               builder.append(domainUrl);
               builder.append("/streaming/timeshift.php?username=");
               builder.append(user);
               builder.append("&password=");
               builder.append(pass);
               builder.append("&stream=");
               builder.append(streamId);
               builder.append("&start=");
               builder.append(timeUrl);
               builder.append("&duration=");
               builder.append(duration);
               result = builder.toString();
            }
         } else if (this.getLoginStore().isCodeLogin()) {
            // Code-login path form, B/timeshift/u/p/duration/start/streamId.ts, with credentials
            // from livetv.
            Livetv livetv = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
            String baseUrl = livetv.getUrl();
            String user = livetv.getUsername();
            String password = livetv.getPassword();
            String streamId = epg.getStream_id();
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(password);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         } else {
            // Account-login path form with the same segment order.
            String domainUrl = this.getLoginStore().account.getDomainUrl();
            String user = this.getLoginStore().account.getUsername();
            String pass = this.getLoginStore().account.getPassword();
            String streamId = epg.getStream_id();
            StringBuilder builder = new StringBuilder();
            builder.append(domainUrl);
            builder.append("/timeshift/");
            builder.append(user);
            builder.append("/");
            builder.append(pass);
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(timeUrl);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            result = builder.toString();
         }
      } else {
         result = null;
      }

      return result;
   }

   public final String buildStreamUrl(PSStreamType streamType, String streamId, String extension) {
      Intrinsics.checkNotNullParameter(streamType, "streamType");
      Intrinsics.checkNotNullParameter(streamId, "streamId");
      Intrinsics.checkNotNullParameter(extension, "extension");
      // A streamId that starts with "http" (a playlist's own URL) is returned unchanged.
      // Otherwise it is wrapped in a URL of the form base/typeName/user/pass/streamId.extension.
      if (!streamId.startsWith("http")) {
         String definedStreamUrl;
         // Code login picks a server block by stream type, so each type can use its own host and
         // credentials.
         if (this.getLoginStore().isCodeLogin()) {
            // Parsed on every call; a malformed or incomplete JSON fails here before any URL is
            // built.
            ServerInfo serverInfo = (new Gson()).fromJson(this.getLoginStore().account.getCodeLoginData(), ModelServerInfo.class).getServerInfo();
            switch (streamType) {
               // LIVE uses the livetv block and getNm() as the type segment.
               case LIVE:
                  String liveUrl = serverInfo.getLivetv().getUrl();
                  String liveType = streamType.getNm();
                  String liveUser = serverInfo.getLivetv().getUsername();
                  String livePass = serverInfo.getLivetv().getPassword();
                  StringBuilder liveBuilder = new StringBuilder();
                  liveBuilder.append(liveUrl);
                  liveBuilder.append("/");
                  liveBuilder.append(liveType);
                  liveBuilder.append("/");
                  liveBuilder.append(liveUser);
                  liveBuilder.append("/");
                  liveBuilder.append(livePass);
                  liveBuilder.append("/");
                  liveBuilder.append(streamId);
                  liveBuilder.append(".");
                  liveBuilder.append(extension);
                  definedStreamUrl = liveBuilder.toString();
                  break;
               // VOD uses the movie block with getNm() as the type segment.
               case VOD:
                  String movieUrl = serverInfo.getMovie().getUrl();
                  String movieType = streamType.getNm();
                  String movieUser = serverInfo.getMovie().getUsername();
                  String moviePass = serverInfo.getMovie().getPassword();
                  StringBuilder movieBuilder = new StringBuilder();
                  movieBuilder.append(movieUrl);
                  movieBuilder.append("/");
                  movieBuilder.append(movieType);
                  movieBuilder.append("/");
                  movieBuilder.append(movieUser);
                  movieBuilder.append("/");
                  movieBuilder.append(moviePass);
                  movieBuilder.append("/");
                  movieBuilder.append(streamId);
                  movieBuilder.append(".");
                  movieBuilder.append(extension);
                  definedStreamUrl = movieBuilder.toString();
                  break;
               // SERIES uses the show block with getNm() as the type segment.
               case SERIES:
                  String showUrl = serverInfo.getShow().getUrl();
                  String showType = streamType.getNm();
                  String showUser = serverInfo.getShow().getUsername();
                  String showPass = serverInfo.getShow().getPassword();
                  StringBuilder showBuilder = new StringBuilder();
                  showBuilder.append(showUrl);
                  showBuilder.append("/");
                  showBuilder.append(showType);
                  showBuilder.append("/");
                  showBuilder.append(showUser);
                  showBuilder.append("/");
                  showBuilder.append(showPass);
                  showBuilder.append("/");
                  showBuilder.append(streamId);
                  showBuilder.append(".");
                  showBuilder.append(extension);
                  definedStreamUrl = showBuilder.toString();
                  break;
               // _247 uses its own block but a fixed live segment instead of getNm(): base B, user
               // u, password p, id 42 and extension ts give B/live/u/p/42.ts.
               case _247:
                  definedStreamUrl = serverInfo.getJsonMember247().getUrl();
                  String u = serverInfo.getJsonMember247().getUsername();
                  String p = serverInfo.getJsonMember247().getPassword();
                  StringBuilder channelBuilder = new StringBuilder();
                  channelBuilder.append(definedStreamUrl);
                  channelBuilder.append("/live/");
                  channelBuilder.append(u);
                  channelBuilder.append("/");
                  channelBuilder.append(p);
                  channelBuilder.append("/");
                  channelBuilder.append(streamId);
                  channelBuilder.append(".");
                  channelBuilder.append(extension);
                  definedStreamUrl = channelBuilder.toString();
                  break;
               // Any other type leaves the URL null, and that null is returned in place of the id.
               default:
                  definedStreamUrl = null;
            }
         } else {
            // Account login ignores the type-specific blocks: every type shares the account domain
            // and credentials and uses getNm() as its segment, so here _247 does not get the fixed
            // live segment.
            definedStreamUrl = this.getLoginStore().account.getDomainUrl();
            String typeName = streamType.getNm();
            String u = this.getLoginStore().account.getUsername();
            String p = this.getLoginStore().account.getPassword();
            StringBuilder builder = new StringBuilder();
            builder.append(definedStreamUrl);
            builder.append("/");
            builder.append(typeName);
            builder.append("/");
            builder.append(u);
            builder.append("/");
            builder.append(p);
            builder.append("/");
            builder.append(streamId);
            builder.append(".");
            builder.append(extension);
            definedStreamUrl = builder.toString();
         }

         // The built URL replaces streamId so one return covers both an http id passed through and
         // a built URL; the value is null for an unmatched code-login type.
         streamId = definedStreamUrl;
      }

      return streamId;
   }

   @Override
   public final Koin getKoin() {
      // Uses KoinComponent's default lookup of the Koin instance.
      return KoinComponent.DefaultImpls.getKoin(this);
   }
}
