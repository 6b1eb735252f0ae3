/*
 * Sends a login request in one of two ways, chosen by the login type. For ONESTREAM it needs a
 * credential from the stored LoginConfig, builds a URL with UrlBuilder and issues a GET whose
 * reply goes to a RefreshCallback; if there is no credential it reports an IllegalStateException
 * to the SdkCallback instead. Any other type posts a multipart form to the API URL, with an
 * ErrorCallback. The executor, callback and config are set once by the constructor and handed on
 * to whichever callback is created.
 */
package io.device.neun;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MultipartBody;

public final class LoginFetchAction extends Lambda implements Function5 {

    public RequestExecutor requestExecutor;

    public SdkCallback callback;

    public LoginConfig config;

    @Override
    public final Object invoke(Object rawLoginType, Object model, Object provider, Object config, Object scope) {

        // The five untyped arguments are, in order, login type, base URL, stream type, user name
        // and password; a wrong runtime type fails here with ClassCastException.
        PSLoginType loginType = (PSLoginType) rawLoginType;
        String baseUrl = (String) model;
        PSStreamType streamType = (PSStreamType) provider;
        String un = (String) config;
        String pwd = (String) scope;

        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(un, "un");
        Intrinsics.checkNotNullParameter(pwd, "pwd");

        // Stays null unless the GET below is issued, so the check after the block acts as a
        // "credential was present" flag.
        Unit sent = null;
        if (loginType == PSLoginType.ONESTREAM) {
            LoginConfig args = this.config;
            String credentialToken = args.getCredential();
            if (credentialToken != null) {
                RequestExecutor requestExecutor = this.requestExecutor;
                SdkCallback callback = this.callback;

                // The stream type contributes its OS name to the URL, next to the base URL and
                // credential.
                String serverURL = UrlBuilder.buildOneStreamUrl(
                        baseUrl,
                        credentialToken,
                        streamType.getOsName()
                );

                requestExecutor.get(
                        new RefreshCallback(requestExecutor, streamType, callback, args),
                        serverURL
                );
                sent = Unit.INSTANCE;
            }
            // Reached with null only when getCredential returned null; no request is sent and the
            // error goes straight to the SdkCallback.
            if (sent == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            String finalURL = UrlBuilder.buildApiUrl(baseUrl);
            String action = streamType.getCategory();
            RequestExecutor requestExecutor = this.requestExecutor;

            Intrinsics.checkNotNullParameter(un, "un");
            Intrinsics.checkNotNullParameter(pwd, "pwd");
            Intrinsics.checkNotNullParameter(action, "action");
            // The form carries exactly three fields: username, password and the stream type's
            // category as "action".
            MultipartBody bodyParams = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un).addFormDataPart("password", pwd).addFormDataPart("action", action).build();

            // Besides the POST target and body, a query-string URL built from the same base URL,
            // credentials and category is passed along.
            requestExecutor.post(
                    finalURL,
                    bodyParams,
                    UrlBuilder.buildQueryUrl(baseUrl, un, pwd, streamType.getCategory()),
                    new ErrorCallback(this.requestExecutor, streamType, this.callback, this.config)
            );
        }
        return Unit.INSTANCE;
    }

    public LoginFetchAction(SdkCallback owner, RequestExecutor executor, LoginConfig config) {
        // Declares arity five to the Kotlin Lambda base, matching the five-argument invoke of
        // Function5.
        super(5);
        this.callback = owner;
        this.requestExecutor = executor;
        this.config = config;
    }
}
