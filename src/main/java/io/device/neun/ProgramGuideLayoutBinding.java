/*
 * Gives typed access to the views of one layout: a player view, text and image views, spacers,
 * three filter includes, a time row and indicator, and a grid. inflate builds the tree from
 * AppResources.Layout.programGuideLayout, attaches it if asked, and passes the root to bind. bind
 * looks up each required child by ID in a fixed sequence, wraps the filter includes and the time
 * indicator in their own binding classes, and passes everything to the constructor. If any lookup
 * returns null, bind stops and throws a NullPointerException naming that ID.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galvalio.purpleneu.epgguide.ProgramGuideGridView;
import com.galvalio.purpleneu.epgguide.timeline.ProgramGuideTimelineRow;
import com.galvalio.purpleneu.utils.views.VerticalTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class ProgramGuideLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind passes this same object as programguideConstraintRoot, so
   * both fields point to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout bottomDetail;

  /**
   * An ExoPlayer UI player view inside the layout; this class only looks it up and stores it.
   */
  @NonNull
  public final StyledPlayerView exoChannelPreview;

  @NonNull
  public final FrameLayout flEpgGuideCategory;

  /**
   * Separate from programguideFocusCatcher; the two are found under different IDs.
   */
  @NonNull
  public final View focusCatcher;

  @NonNull
  public final FrameLayout frameRefreshGuide;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ConstraintLayout layoutPreviewInformation;

  @NonNull
  public final Space leftChannelGuideline;

  @NonNull
  public final VerticalTextView leftMenuName;

  /**
   * A binding over an included layout rather than a view; the filter's own children are reached
   * through it.
   */
  @NonNull
  public final ProgramGuideFilterBinding programguideCategoryFilter;

  /**
   * Never looked up by ID: bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout programguideConstraintRoot;

  @NonNull
  public final ViewAnimator programguideContentAnimator;

  @NonNull
  public final TextView programguideCurrentDate;

  /**
   * Binding for the included time indicator, built from the view found under that ID.
   */
  @NonNull
  public final ProgramGuideTimeIndicatorBinding programguideCurrentTimeIndicator;

  @NonNull
  public final Space programguideCurrentTimeIndicatorTopOffset;

  /**
   * One of three filters sharing the ProgramGuideFilterBinding type; each is a separate instance
   * over its own subtree.
   */
  @NonNull
  public final ProgramGuideFilterBinding programguideDayFilter;

  @NonNull
  public final TextView programguideDetailDescription;

  @NonNull
  public final ImageView programguideDetailImage;

  @NonNull
  public final TextView programguideDetailMetadata;

  @NonNull
  public final TextView programguideDetailTitle;

  @NonNull
  public final TextView programguideErrorMessage;

  @NonNull
  public final View programguideFocusCatcher;

  @NonNull
  public final ProgramGuideGridView programguideGrid;

  @NonNull
  public final Button programguideJumpToLive;

  @NonNull
  public final Space programguideMenuVisibleMargin;

  @NonNull
  public final ProgramGuideFilterBinding programguideTimeOfDayFilter;

  @NonNull
  public final ProgramGuideTimelineRow programguideTimeRow;

  @NonNull
  public final Space programguideTimelineRowNegativeMargin;

  @NonNull
  public final View programguideTopMargin;

  @NonNull
  public final ProgressBar progressPreviewInfo;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtProgramDesc;

  @NonNull
  public final TextView txtProgramTitle;

  public ProgramGuideLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View background, @NonNull ConstraintLayout bottomDetail,
      @NonNull StyledPlayerView exoChannelPreview, @NonNull FrameLayout flEpgGuideCategory,
      @NonNull View focusCatcher, @NonNull FrameLayout frameRefreshGuide,
      @NonNull ImageView imgChannel, @NonNull ConstraintLayout layoutPreviewInformation,
      @NonNull Space leftChannelGuideline, @NonNull VerticalTextView leftMenuName,
      @NonNull ProgramGuideFilterBinding programguideCategoryFilter,
      @NonNull ConstraintLayout programguideConstraintRoot,
      @NonNull ViewAnimator programguideContentAnimator, @NonNull TextView programguideCurrentDate,
      @NonNull ProgramGuideTimeIndicatorBinding programguideCurrentTimeIndicator,
      @NonNull Space programguideCurrentTimeIndicatorTopOffset,
      @NonNull ProgramGuideFilterBinding programguideDayFilter,
      @NonNull TextView programguideDetailDescription, @NonNull ImageView programguideDetailImage,
      @NonNull TextView programguideDetailMetadata, @NonNull TextView programguideDetailTitle,
      @NonNull TextView programguideErrorMessage, @NonNull View programguideFocusCatcher,
      @NonNull ProgramGuideGridView programguideGrid, @NonNull Button programguideJumpToLive,
      @NonNull Space programguideMenuVisibleMargin,
      @NonNull ProgramGuideFilterBinding programguideTimeOfDayFilter,
      @NonNull ProgramGuideTimelineRow programguideTimeRow,
      @NonNull Space programguideTimelineRowNegativeMargin, @NonNull View programguideTopMargin,
      @NonNull ProgressBar progressPreviewInfo, @NonNull TextView txtChannelName,
      @NonNull TextView txtProgramDesc, @NonNull TextView txtProgramTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.bottomDetail = bottomDetail;
    this.exoChannelPreview = exoChannelPreview;
    this.flEpgGuideCategory = flEpgGuideCategory;
    this.focusCatcher = focusCatcher;
    this.frameRefreshGuide = frameRefreshGuide;
    this.imgChannel = imgChannel;
    this.layoutPreviewInformation = layoutPreviewInformation;
    this.leftChannelGuideline = leftChannelGuideline;
    this.leftMenuName = leftMenuName;
    this.programguideCategoryFilter = programguideCategoryFilter;
    this.programguideConstraintRoot = programguideConstraintRoot;
    this.programguideContentAnimator = programguideContentAnimator;
    this.programguideCurrentDate = programguideCurrentDate;
    this.programguideCurrentTimeIndicator = programguideCurrentTimeIndicator;
    this.programguideCurrentTimeIndicatorTopOffset = programguideCurrentTimeIndicatorTopOffset;
    this.programguideDayFilter = programguideDayFilter;
    this.programguideDetailDescription = programguideDetailDescription;
    this.programguideDetailImage = programguideDetailImage;
    this.programguideDetailMetadata = programguideDetailMetadata;
    this.programguideDetailTitle = programguideDetailTitle;
    this.programguideErrorMessage = programguideErrorMessage;
    this.programguideFocusCatcher = programguideFocusCatcher;
    this.programguideGrid = programguideGrid;
    this.programguideJumpToLive = programguideJumpToLive;
    this.programguideMenuVisibleMargin = programguideMenuVisibleMargin;
    this.programguideTimeOfDayFilter = programguideTimeOfDayFilter;
    this.programguideTimeRow = programguideTimeRow;
    this.programguideTimelineRowNegativeMargin = programguideTimelineRowNegativeMargin;
    this.programguideTopMargin = programguideTopMargin;
    this.progressPreviewInfo = progressPreviewInfo;
    this.txtChannelName = txtChannelName;
    this.txtProgramDesc = txtProgramDesc;
    this.txtProgramTitle = txtProgramTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootConstraintLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ProgramGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while a non-null parent still
    // supplies matching layout parameters; attaching is then done by hand.
    View root = inflater.inflate(AppResources.Layout.programGuideLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout lacking any required view fails
    // here.
    return bind(root);
  }

  /**
   * Callers may also pass a root inflated elsewhere, as long as it is a ConstraintLayout holding
   * every required ID.
   */
  @NonNull
  public static ProgramGuideLayoutBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each break jumps to the code after this block, which builds the error; only reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both arrow and background
      // are absent, only arrow's ID is reported.
      id = AppResources.Id.arrow;
      // findChildViewById searches below the root and returns null when the ID is absent; the
      // result is cast to the declared type, so a view of another class fails with a
      // ClassCastException here.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Plain View fields such as background take no narrower type, so any view class under that
      // ID is accepted.
      id = AppResources.Id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = AppResources.Id.bottomDetail;
      ConstraintLayout bottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetail == null) {
        break missingId;
      }

      id = AppResources.Id.exoChannelPreview;
      StyledPlayerView exoChannelPreview = ViewBindings.findChildViewById(rootView, id);
      if (exoChannelPreview == null) {
        break missingId;
      }

      id = AppResources.Id.flEpgGuideCategory;
      FrameLayout flEpgGuideCategory = ViewBindings.findChildViewById(rootView, id);
      if (flEpgGuideCategory == null) {
        break missingId;
      }

      id = AppResources.Id.focusCatcher;
      View focusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (focusCatcher == null) {
        break missingId;
      }

      id = AppResources.Id.frameRefreshGuide;
      FrameLayout frameRefreshGuide = ViewBindings.findChildViewById(rootView, id);
      if (frameRefreshGuide == null) {
        break missingId;
      }

      id = AppResources.Id.imgChannel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = AppResources.Id.layoutPreviewInformation;
      ConstraintLayout layoutPreviewInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewInformation == null) {
        break missingId;
      }

      id = AppResources.Id.leftChannelGuideline;
      Space leftChannelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftChannelGuideline == null) {
        break missingId;
      }

      id = AppResources.Id.leftMenuName;
      VerticalTextView leftMenuName = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuName == null) {
        break missingId;
      }

      id = AppResources.Id.programguideCategoryFilter;
      // The included filter is first found as a plain View, then wrapped; a missing include is
      // reported under this ID before any nested binding is tried.
      View programguideCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideCategoryFilter == null) {
        break missingId;
      }
      // Hands the included layout's own children to ProgramGuideFilterBinding.bind.
      ProgramGuideFilterBinding binding_programguideCategoryFilter = ProgramGuideFilterBinding.bind(programguideCategoryFilter);

      // The root itself fills this slot; no lookup happens, and a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout programguideConstraintRoot = (ConstraintLayout) rootView;

      // Lookups resume here, after the category filter binding and the root assignment have both
      // succeeded.
      id = AppResources.Id.programguideContentAnimator;
      ViewAnimator programguideContentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (programguideContentAnimator == null) {
        break missingId;
      }

      id = AppResources.Id.programguideCurrentDate;
      TextView programguideCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentDate == null) {
        break missingId;
      }

      // Like the filters, the time indicator is an include: found as a View, then bound by its own
      // binding class.
      id = AppResources.Id.programguideCurrentTimeIndicator;
      View programguideCurrentTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentTimeIndicator == null) {
        break missingId;
      }
      ProgramGuideTimeIndicatorBinding binding_programguideCurrentTimeIndicator = ProgramGuideTimeIndicatorBinding.bind(programguideCurrentTimeIndicator);

      id = AppResources.Id.programguideCurrentTimeIndicatorTopOffset;
      Space programguideCurrentTimeIndicatorTopOffset = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentTimeIndicatorTopOffset == null) {
        break missingId;
      }

      // This include gets its own ProgramGuideFilterBinding instance, so its children are bound
      // separately from the category filter's.
      id = AppResources.Id.programguideDayFilter;
      View programguideDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideDayFilter == null) {
        break missingId;
      }
      ProgramGuideFilterBinding binding_programguideDayFilter = ProgramGuideFilterBinding.bind(programguideDayFilter);

      id = AppResources.Id.programguideDetailDescription;
      TextView programguideDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailDescription == null) {
        break missingId;
      }

      id = AppResources.Id.programguideDetailImage;
      ImageView programguideDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailImage == null) {
        break missingId;
      }

      id = AppResources.Id.programguideDetailMetadata;
      TextView programguideDetailMetadata = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailMetadata == null) {
        break missingId;
      }

      id = AppResources.Id.programguideDetailTitle;
      TextView programguideDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (programguideDetailTitle == null) {
        break missingId;
      }

      id = AppResources.Id.programguideErrorMessage;
      TextView programguideErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (programguideErrorMessage == null) {
        break missingId;
      }

      id = AppResources.Id.programguideFocusCatcher;
      View programguideFocusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (programguideFocusCatcher == null) {
        break missingId;
      }

      id = AppResources.Id.programguideGrid;
      ProgramGuideGridView programguideGrid = ViewBindings.findChildViewById(rootView, id);
      if (programguideGrid == null) {
        break missingId;
      }

      id = AppResources.Id.programguideJumpToLive;
      Button programguideJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (programguideJumpToLive == null) {
        break missingId;
      }

      id = AppResources.Id.programguideMenuVisibleMargin;
      Space programguideMenuVisibleMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideMenuVisibleMargin == null) {
        break missingId;
      }

      // Third and last filter include, wrapped the same way as the category and day filters.
      id = AppResources.Id.programguideTimeOfDayFilter;
      View programguideTimeOfDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeOfDayFilter == null) {
        break missingId;
      }
      ProgramGuideFilterBinding binding_programguideTimeOfDayFilter = ProgramGuideFilterBinding.bind(programguideTimeOfDayFilter);

      // Custom view classes such as this timeline row are looked up the same way as framework
      // views.
      id = AppResources.Id.programguideTimeRow;
      ProgramGuideTimelineRow programguideTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeRow == null) {
        break missingId;
      }

      id = AppResources.Id.programguideTimelineRowNegativeMargin;
      Space programguideTimelineRowNegativeMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimelineRowNegativeMargin == null) {
        break missingId;
      }

      id = AppResources.Id.programguideTopMargin;
      View programguideTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideTopMargin == null) {
        break missingId;
      }

      id = AppResources.Id.progressPreviewInfo;
      ProgressBar progressPreviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewInfo == null) {
        break missingId;
      }

      id = AppResources.Id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = AppResources.Id.txtProgramDesc;
      TextView txtProgramDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDesc == null) {
        break missingId;
      }

      // Last lookup in the sequence; if only this view is missing, every earlier check has passed
      // and its ID is the one reported.
      id = AppResources.Id.txtProgramTitle;
      TextView txtProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every argument is non-null; the root is
      // cast again for rootView, matching the cast already made for programguideConstraintRoot.
      return new ProgramGuideLayoutBinding((ConstraintLayout) rootView, arrow, background,
          bottomDetail, exoChannelPreview, flEpgGuideCategory, focusCatcher, frameRefreshGuide,
          imgChannel, layoutPreviewInformation, leftChannelGuideline, leftMenuName,
          binding_programguideCategoryFilter, programguideConstraintRoot,
          programguideContentAnimator, programguideCurrentDate,
          binding_programguideCurrentTimeIndicator, programguideCurrentTimeIndicatorTopOffset,
          binding_programguideDayFilter, programguideDetailDescription, programguideDetailImage,
          programguideDetailMetadata, programguideDetailTitle, programguideErrorMessage,
          programguideFocusCatcher, programguideGrid, programguideJumpToLive,
          programguideMenuVisibleMargin, binding_programguideTimeOfDayFilter, programguideTimeRow,
          programguideTimelineRowNegativeMargin, programguideTopMargin, progressPreviewInfo,
          txtChannelName, txtProgramDesc, txtProgramTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
