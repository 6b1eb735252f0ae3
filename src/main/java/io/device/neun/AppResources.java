package io.device.neun;

/**
 * The app's resource ids under the names that the code uses, each taken from the generated R.
 * Where the code uses two names for one resource, both fields hold the same id.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class Layout {
        public static final int activity_dashboard = R.layout.activity_dashboard;
        public static final int activity_epg_view = R.layout.activity_epg_view;
        public static final int activity_fetch_data = R.layout.activity_fetch_data;
        public static final int dashboard = R.layout.dashboard;
        public static final int deviceTheme = R.layout.device_theme;
        public static final int dialog = R.layout.dialog;
        public static final int dialog_app_download = R.layout.dialog_app_download;
        public static final int dialog_contact_us = R.layout.dialog_contact_us;
        public static final int fragment_epg_view = R.layout.fragment_epg_view;
        public static final int item_cast_device = R.layout.item_cast_device;
        public static final int home_menu_item = R.layout.home_menu_item;
        public static final int keyboard_numeric = R.layout.keyboard_numeric;
        public static final int left_menu_view = R.layout.left_menu_view;
        public static final int loader = R.layout.loader;
        public static final int password_dialog = R.layout.password_dialog;
        public static final int set_password_dialog = R.layout.set_password_dialog;
        public static final int layout_movie_details = R.layout.layout_movie_details;
        public static final int movie_series_desc = R.layout.movie_series_desc;
        public static final int player_controller = R.layout.player_controller;
        public static final int player_episode = R.layout.player_episode;
    }

    public static final class Id {
        public static final int activityMain = R.id.activityMain;
        public static final int arrow = R.id.arrow;
        public static final int ba = R.id.ba;
        public static final int background = R.id.background;
        public static final int bg_header_player_home = R.id.bg_header_player_home;
        public static final int bgDialog = R.id.bgDialog;
        public static final int bgDownload = R.id.bgDownload;
        public static final int bottomDetail = R.id.bottomDetail;
        public static final int btn_apps = R.id.btn_apps;
        public static final int btn_change_logs = R.id.btn_change_logs;
        public static final int btn_downloads = R.id.btn_downloads;
        public static final int btn_favorite = R.id.btn_favorite;
        public static final int btn_multi_screen = R.id.btn_multi_screen;
        public static final int btn_notification = R.id.btn_notification;
        public static final int btn_profile = R.id.btn_profile;
        public static final int btn_refresh_all = R.id.btn_refresh_all;
        public static final int btn_refresh_epg = R.id.btn_refresh_epg;
        public static final int btn_refresh_live_tv = R.id.btn_refresh_live_tv;
        public static final int btn_refresh_movie = R.id.btn_refresh_movie;
        public static final int btn_refresh_series = R.id.btn_refresh_series;
        public static final int btn_reports = R.id.btn_reports;
        public static final int btn_search = R.id.btn_search;
        public static final int btn_settings = R.id.btn_settings;
        public static final int btn_sport_guide = R.id.btn_sport_guide;
        public static final int btn_tmdb_request = R.id.btn_tmdb_request;
        public static final int btn_tv_guide = R.id.btn_tv_guide;
        public static final int btnCancel = R.id.btnCancel;
        public static final int btnClose = R.id.btnClose;
        public static final int btnConfirm = R.id.btnConfirm;
        public static final int btnDeleteConfirmPwd = R.id.btnDeleteConfirmPwd;
        public static final int btnDeletePwd = R.id.btnDeletePwd;
        public static final int btnDownload = R.id.btnDownload;
        public static final int btnPCPwdCancel = R.id.btnPCPwdCancel;
        public static final int btnPCPwdSubmit = R.id.btnPCPwdSubmit;
        public static final int btnToggleConfirmPwd = R.id.btnToggleConfirmPwd;
        public static final int btnTogglePwd = R.id.btnTogglePwd;
        public static final int btnWatchDownloads = R.id.btnWatchDownloads;
        public static final int Cb = R.id.Cb;
        public static final int civHome = R.id.civHome;
        public static final int cl_player = R.id.cl_player;
        public static final int cl_programs = R.id.cl_programs;
        public static final int cl_root_refresh_data = R.id.cl_root_refresh_data;
        public static final int clDeviceType = R.id.clDeviceType;
        public static final int clUITheme = R.id.clUITheme;
        public static final int container_dashboard_new_frag = R.id.container_dashboard_new_frag;
        public static final int container_fragment = R.id.container_fragment;
        public static final int D2 = R.id.D2;
        public static final int Db = R.id.Db;
        public static final int device_connected = R.id.device_connected;
        public static final int device_icon = R.id.device_icon;
        public static final int device_name = R.id.device_name;
        public static final int dialogMainBg = R.id.dialogMainBg;
        public static final int digit0 = R.id.digit0;
        public static final int digit1 = R.id.digit1;
        public static final int digit2 = R.id.digit2;
        public static final int digit3 = R.id.digit3;
        public static final int digit4 = R.id.digit4;
        public static final int digit5 = R.id.digit5;
        public static final int digit6 = R.id.digit6;
        public static final int digit7 = R.id.digit7;
        public static final int digit8 = R.id.digit8;
        public static final int digit9 = R.id.digit9;
        public static final int downloadProgress = R.id.downloadProgress;
        public static final int epgButton = R.id.epgButton;
        public static final int exo_player_dashboard = R.id.exo_player_dashboard;
        public static final int exoChannelPreview = R.id.exoChannelPreview;
        public static final int fl_catchup = R.id.fl_catchup;
        public static final int fl_live_tv = R.id.fl_live_tv;
        public static final int fl_movie = R.id.fl_movie;
        public static final int fl_preview = R.id.fl_preview;
        public static final int fl_series = R.id.fl_series;
        public static final int flEpgGuideCategory = R.id.flEpgGuideCategory;
        public static final int flThemeAdvanced = R.id.flThemeAdvanced;
        public static final int flThemeSimple = R.id.flThemeSimple;
        public static final int focusBg = R.id.focusBg;
        public static final int focusCatcher = R.id.focusCatcher;
        public static final int fragment_container = R.id.fragment_container;
        public static final int fragmentSplash = R.id.fragmentSplash;
        public static final int frameRefreshGuide = R.id.frameRefreshGuide;
        public static final int frmEpg = R.id.frmEpg;
        public static final int frmLiveTV = R.id.frmLiveTV;
        public static final int frmMovies = R.id.frmMovies;
        public static final int frmSeries = R.id.frmSeries;
        public static final int g4 = R.id.g4;
        public static final int gridView = R.id.gridView;
        public static final int guideline_hor = R.id.guideline_hor;
        public static final int guideline_hor2 = R.id.guideline_hor2;
        public static final int guideline_hor_content = R.id.guideline_hor_content;
        public static final int guidelineHor = R.id.guidelineHor;
        public static final int home_menu_item = R.id.home_menu_item;
        public static final int img_catchup = R.id.img_catchup;
        public static final int img_live_tv = R.id.img_live_tv;
        public static final int img_movies = R.id.img_movies;
        public static final int img_poster_catchup = R.id.img_poster_catchup;
        public static final int img_poster_live_tv = R.id.img_poster_live_tv;
        public static final int img_poster_movie = R.id.img_poster_movie;
        public static final int img_poster_series = R.id.img_poster_series;
        public static final int img_refresh_all = R.id.img_refresh_all;
        public static final int img_refresh_epg = R.id.img_refresh_epg;
        public static final int img_refresh_live_tv = R.id.img_refresh_live_tv;
        public static final int img_refresh_movie = R.id.img_refresh_movie;
        public static final int img_refresh_series = R.id.img_refresh_series;
        public static final int img_series = R.id.img_series;
        public static final int img_shadow_catchup = R.id.img_shadow_catchup;
        public static final int img_shadow_live_tv = R.id.img_shadow_live_tv;
        public static final int img_shadow_movie = R.id.img_shadow_movie;
        public static final int img_shadow_series = R.id.img_shadow_series;
        public static final int imgAppLogo = R.id.imgAppLogo;
        public static final int imgBgFocus = R.id.imgBgFocus;
        public static final int imgChannel = R.id.imgChannel;
        public static final int imgCNPwdDelete = R.id.imgCNPwdDelete;
        public static final int imgCNPwdEye = R.id.imgCNPwdEye;
        public static final int imgEmail = R.id.imgEmail;
        public static final int imgLock = R.id.imgLock;
        public static final int imgLogo = R.id.imgLogo;
        public static final int imgMobile = R.id.imgMobile;
        public static final int imgMovie = R.id.imgMovie;
        public static final int imgNewPwdDelete = R.id.imgNewPwdDelete;
        public static final int imgNewPwdEye = R.id.imgNewPwdEye;
        public static final int imgNumber = R.id.imgNumber;
        public static final int imgOldPwdDelete = R.id.imgOldPwdDelete;
        public static final int imgOldPwdEye = R.id.imgOldPwdEye;
        public static final int imgPwdDelete = R.id.imgPwdDelete;
        public static final int imgPwdEye = R.id.imgPwdEye;
        public static final int imgSkype = R.id.imgSkype;
        public static final int imgTelegram = R.id.imgTelegram;
        public static final int imgThemeAdvanced = R.id.imgThemeAdvanced;
        public static final int imgThemeAdvancedDone = R.id.imgThemeAdvancedDone;
        public static final int imgThemeSimple = R.id.imgThemeSimple;
        public static final int imgThemeSimpleDone = R.id.imgThemeSimpleDone;
        public static final int imgTv = R.id.imgTv;
        public static final int include_live_tv_desc = R.id.include_live_tv_desc;
        public static final int include_movie_series_desc = R.id.include_movie_series_desc;
        public static final int ivEpg = R.id.ivEpg;
        public static final int ivEpgCheck = R.id.ivEpgCheck;
        public static final int ivLiveTV = R.id.ivLiveTV;
        public static final int ivLiveTVCheck = R.id.ivLiveTVCheck;
        public static final int ivMovies = R.id.ivMovies;
        public static final int ivMoviesCheck = R.id.ivMoviesCheck;
        public static final int ivSeries = R.id.ivSeries;
        public static final int ivSeriesCheck = R.id.ivSeriesCheck;
        public static final int keyA = R.id.keyA;
        public static final int keyAmpersand = R.id.keyAmpersand;
        public static final int keyApostrophe = R.id.keyApostrophe;
        public static final int keyAsterisk = R.id.keyAsterisk;
        public static final int keyAt = R.id.keyAt;
        public static final int keyB = R.id.keyB;
        public static final int keyBackspace = R.id.keyBackspace;
        public static final int keyboard = R.id.keyboard;
        public static final int keyboardNumeric = R.id.keyboardNumeric;
        public static final int keyC = R.id.keyC;
        public static final int keyClear = R.id.keyClear;
        public static final int keyD = R.id.keyD;
        public static final int keyE = R.id.keyE;
        public static final int keyExclamation = R.id.keyExclamation;
        public static final int keyF = R.id.keyF;
        public static final int keyG = R.id.keyG;
        public static final int keyH = R.id.keyH;
        public static final int keyHash = R.id.keyHash;
        public static final int keyI = R.id.keyI;
        public static final int keyJ = R.id.keyJ;
        public static final int keyK = R.id.keyK;
        public static final int keyL = R.id.keyL;
        public static final int keyM = R.id.keyM;
        public static final int keyN = R.id.keyN;
        public static final int keyO = R.id.keyO;
        public static final int keyP = R.id.keyP;
        public static final int keyQ = R.id.keyQ;
        public static final int keyQuestion = R.id.keyQuestion;
        public static final int keyR = R.id.keyR;
        public static final int keyS = R.id.keyS;
        public static final int keySlash = R.id.keySlash;
        public static final int keySpace = R.id.keySpace;
        public static final int keyT = R.id.keyT;
        public static final int keyU = R.id.keyU;
        public static final int keyV = R.id.keyV;
        public static final int keyW = R.id.keyW;
        public static final int keyX = R.id.keyX;
        public static final int keyY = R.id.keyY;
        public static final int keyZ = R.id.keyZ;
        public static final int layout_refresh_all = R.id.layout_refresh_all;
        public static final int layout_refresh_epg = R.id.layout_refresh_epg;
        public static final int layout_refresh_live_tv = R.id.layout_refresh_live_tv;
        public static final int layout_refresh_movie = R.id.layout_refresh_movie;
        public static final int layout_refresh_series = R.id.layout_refresh_series;
        public static final int layoutDeviceMobile = R.id.layoutDeviceMobile;
        public static final int layoutDeviceTv = R.id.layoutDeviceTv;
        public static final int layoutEmail = R.id.layoutEmail;
        public static final int layoutNumber = R.id.layoutNumber;
        public static final int layoutPreviewInformation = R.id.layoutPreviewInformation;
        public static final int layoutSkype = R.id.layoutSkype;
        public static final int layoutTelegram = R.id.layoutTelegram;
        public static final int leftChannelGuideline = R.id.leftChannelGuideline;
        public static final int leftMenuName = R.id.leftMenuName;
        public static final int leftMenu = R.id.leftMenu;
        public static final int linearUpdateEpg = R.id.linearUpdateEpg;
        public static final int llContinue = R.id.llContinue;
        public static final int llDownload = R.id.llDownload;
        public static final int llInfo = R.id.llInfo;
        public static final int llLock = R.id.llLock;
        public static final int llNoInternetWatchDownload = R.id.llNoInternetWatchDownload;
        public static final int optionsList = R.id.optionsList;
        public static final int preview_image = R.id.preview_image;
        public static final int programguideCategoryFilter = R.id.programguideCategoryFilter;
        public static final int programguideContentAnimator = R.id.programguideContentAnimator;
        public static final int programguideCurrentDate = R.id.programguideCurrentDate;
        public static final int programguideCurrentTimeIndicator = R.id.programguideCurrentTimeIndicator;
        public static final int programguideCurrentTimeIndicatorTopOffset = R.id.programguideCurrentTimeIndicatorTopOffset;
        public static final int programguideDayFilter = R.id.programguideDayFilter;
        public static final int programguideDetailDescription = R.id.programguideDetailDescription;
        public static final int programguideDetailImage = R.id.programguideDetailImage;
        public static final int programguideDetailMetadata = R.id.programguideDetailMetadata;
        public static final int programguideDetailTitle = R.id.programguideDetailTitle;
        public static final int programguideErrorMessage = R.id.programguideErrorMessage;
        public static final int programguideFocusCatcher = R.id.programguideFocusCatcher;
        public static final int programguideGrid = R.id.programguideGrid;
        public static final int programguideJumpToLive = R.id.programguideJumpToLive;
        public static final int programguideMenuVisibleMargin = R.id.programguideMenuVisibleMargin;
        public static final int programguideTimelineRowNegativeMargin = R.id.programguideTimelineRowNegativeMargin;
        public static final int programguideTimeOfDayFilter = R.id.programguideTimeOfDayFilter;
        public static final int programguideTimeRow = R.id.programguideTimeRow;
        public static final int programguideTopMargin = R.id.programguideTopMargin;
        public static final int progress = R.id.progress;
        public static final int progressBar = R.id.progressBar;
        public static final int progressPreviewInfo = R.id.progressPreviewInfo;
        public static final int progressView = R.id.progressView;
        public static final int rl_content = R.id.rl_content;
        public static final int rlNoInternet = R.id.rlNoInternet;
        public static final int rv_filter = R.id.rv_filter;
        public static final int rv_filter_list = R.id.rv_filter_list;
        public static final int rv_popup_options = R.id.rv_popup_options;
        public static final int rv_report_options = R.id.rv_report_options;
        public static final int rvm_home = R.id.rvm_home;
        public static final int statusText = R.id.statusText;
        public static final int tvButton1 = R.id.tvButton1;
        public static final int tvConfirmPwd1 = R.id.tvConfirmPwd1;
        public static final int tvConfirmPwd2 = R.id.tvConfirmPwd2;
        public static final int tvConfirmPwd3 = R.id.tvConfirmPwd3;
        public static final int tvConfirmPwd4 = R.id.tvConfirmPwd4;
        public static final int tvDownloading = R.id.tvDownloading;
        public static final int tvEpg = R.id.tvEpg;
        public static final int tvLiveTV = R.id.tvLiveTV;
        public static final int tvMovies = R.id.tvMovies;
        public static final int tvPwd1 = R.id.tvPwd1;
        public static final int tvPwd2 = R.id.tvPwd2;
        public static final int tvPwd3 = R.id.tvPwd3;
        public static final int tvPwd4 = R.id.tvPwd4;
        public static final int tvSeries = R.id.tvSeries;
        public static final int txt_catchup = R.id.txt_catchup;
        public static final int txt_catchup_update = R.id.txt_catchup_update;
        public static final int txt_date_time = R.id.txt_date_time;
        public static final int txt_expiry_date = R.id.txt_expiry_date;
        public static final int txt_live_tv = R.id.txt_live_tv;
        public static final int txt_live_tv_update = R.id.txt_live_tv_update;
        public static final int txt_menu_name = R.id.txt_menu_name;
        public static final int txt_movies = R.id.txt_movies;
        public static final int txt_movies_update = R.id.txt_movies_update;
        public static final int txt_no_data_msg = R.id.txt_no_data_msg;
        public static final int txt_notification_count = R.id.txt_notification_count;
        public static final int txt_refresh_data_title = R.id.txt_refresh_data_title;
        public static final int txt_refresh_epg_time = R.id.txt_refresh_epg_time;
        public static final int txt_refresh_live_tv_time = R.id.txt_refresh_live_tv_time;
        public static final int txt_refresh_movie_time = R.id.txt_refresh_movie_time;
        public static final int txt_refresh_series_time = R.id.txt_refresh_series_time;
        public static final int txt_row_report_title = R.id.txt_row_report_title;
        public static final int txt_series = R.id.txt_series;
        public static final int txt_series_update = R.id.txt_series_update;
        public static final int txt_version = R.id.txt_version;
        public static final int txtChangePwdTitle = R.id.txtChangePwdTitle;
        public static final int txtChannelName = R.id.txtChannelName;
        public static final int txtCNPwd1 = R.id.txtCNPwd1;
        public static final int txtCNPwd2 = R.id.txtCNPwd2;
        public static final int txtCNPwd3 = R.id.txtCNPwd3;
        public static final int txtCNPwd4 = R.id.txtCNPwd4;
        public static final int txtConfirmNewPwd = R.id.txtConfirmNewPwd;
        public static final int txtContactUsTitle = R.id.txtContactUsTitle;
        public static final int txtDeviceTypeMsg = R.id.txtDeviceTypeMsg;
        public static final int txtDeviceTypeTitle = R.id.txtDeviceTypeTitle;
        public static final int txtDialogBtn1 = R.id.txtDialogBtn1;
        public static final int txtDialogBtn2 = R.id.txtDialogBtn2;
        public static final int txtDoNotShowAgain = R.id.txtDoNotShowAgain;
        public static final int txtEmail = R.id.txtEmail;
        public static final int txtHomeMenuLabel = R.id.txtHomeMenuLabel;
        public static final int txtInfoMsg = R.id.txtInfoMsg;
        public static final int txtLeft = R.id.txtLeft;
        public static final int txtLoader = R.id.txtLoader;
        public static final int txtMessage = R.id.txtMessage;
        public static final int txtMobile = R.id.txtMobile;
        public static final int txtMsg = R.id.txtMsg;
        public static final int txtNewPwd = R.id.txtNewPwd;
        public static final int txtNewPwd1 = R.id.txtNewPwd1;
        public static final int txtNewPwd2 = R.id.txtNewPwd2;
        public static final int txtNewPwd3 = R.id.txtNewPwd3;
        public static final int txtNewPwd4 = R.id.txtNewPwd4;
        public static final int txtNoInternetMsg = R.id.txtNoInternetMsg;
        public static final int txtNumber = R.id.txtNumber;
        public static final int txtOldPwd = R.id.txtOldPwd;
        public static final int txtOldPwd1 = R.id.txtOldPwd1;
        public static final int txtOldPwd2 = R.id.txtOldPwd2;
        public static final int txtOldPwd3 = R.id.txtOldPwd3;
        public static final int txtOldPwd4 = R.id.txtOldPwd4;
        public static final int txtProgramDesc = R.id.txtProgramDesc;
        public static final int txtProgramTitle = R.id.txtProgramTitle;
        public static final int txtPwd1 = R.id.txtPwd1;
        public static final int txtPwd2 = R.id.txtPwd2;
        public static final int txtPwd3 = R.id.txtPwd3;
        public static final int txtPwd4 = R.id.txtPwd4;
        public static final int txtRight = R.id.txtRight;
        public static final int txtSetChangePwdTitle = R.id.txtSetChangePwdTitle;
        public static final int txtSkype = R.id.txtSkype;
        public static final int txtTelegram = R.id.txtTelegram;
        public static final int txtThemeAdvanced = R.id.txtThemeAdvanced;
        public static final int txtThemeSimple = R.id.txtThemeSimple;
        public static final int txtTitle = R.id.txtTitle;
        public static final int txtTv = R.id.txtTv;
        public static final int txtUIThemeMsg = R.id.txtUIThemeMsg;
        public static final int txtUIThemeTitle = R.id.txtUIThemeTitle;
        public static final int U1 = R.id.U1;
        public static final int vgv_episodes = R.id.vgv_episodes;
        public static final int vgv_home = R.id.vgv_home;
        public static final int vgv_seasons = R.id.vgv_seasons;
        public static final int view_col4 = R.id.view_col4;
        public static final int view_divider_line = R.id.view_divider_line;
    }

    public static final class Str {
        public static final int action_failed = R.string.action_failed;
        public static final int activation_dns_error = R.string.activation_dns_error;
        public static final int already_in_app_msg = R.string.already_in_app_msg;
        public static final int cache_cleared = R.string.cache_cleared;
        public static final int cancel = R.string.cancel;
        public static final int catch_up = R.string.catch_up;
        public static final int child_new_cn_pwd_mismatch = R.string.child_new_cn_pwd_mismatch;
        public static final int clear_cache_msg = R.string.clear_cache_msg;
        public static final int close = R.string.close;
        public static final int contact_reseller = R.string.contact_reseller;
        public static final int country_label_no_default = R.string.country_label_no_default;
        public static final int country_label_with_default = R.string.country_label_with_default;
        public static final int defaultCategory = R.string.defaultCategory;
        public static final int defaultScreenMessage = R.string.defaultScreenMessage;
        public static final int delete_download = R.string.delete_download;
        public static final int delete_success = R.string.delete_success;
        public static final int download_alert_msg = R.string.download_alert_msg;
        public static final int download_alert_title = R.string.download_alert_title;
        public static final int download_cancelled = R.string.download_cancelled;
        public static final int download_deleted = R.string.download_deleted;
        public static final int download_started = R.string.download_started;
        public static final int enter_password = R.string.enter_password;
        public static final int episode = R.string.episode;
        public static final int error_generic = R.string.error_generic;
        public static final int error_message = R.string.error_message;
        public static final int exit = R.string.exit;
        public static final int exit_message = R.string.exit_message;
        public static final int exit_title = R.string.exit_title;
        public static final int expire_soon_msg = R.string.expire_soon_msg;
        public static final int expiry_reminder_title = R.string.expiry_reminder_title;
        public static final int failed_to_load_epg_data = R.string.failed_to_load_epg_data;
        public static final int hide_category = R.string.hide_category;
        public static final int hideCategory = R.string.hide_category;
        public static final int history_cleared = R.string.history_cleared;
        public static final int historyCleared = R.string.history_cleared;
        public static final int live_tv = R.string.live_tv;
        public static final int movie_not_yet_released = R.string.movie_not_yet_released;
        public static final int movies = R.string.movies;
        public static final int multi_screen = R.string.multi_screen;
        public static final int new_app_version_available = R.string.new_app_version_available;
        public static final int no = R.string.no;
        public static final int no_data_found = R.string.no_data_found;
        public static final int no_data_message = R.string.no_data_message;
        public static final int no_programme_found = R.string.no_programme_found;
        public static final int no_update_available = R.string.no_update_available;
        public static final int noData = R.string.no_data_found;
        public static final int ok = R.string.ok;
        public static final int old_new_same_pwd = R.string.old_new_same_pwd;
        public static final int other_category_option = R.string.other_category_option;
        public static final int password_mismatch = R.string.pwd_mismatch;
        public static final int password_saved = R.string.pwd_saved;
        public static final int passwordEmpty = R.string.pwd_empty;
        public static final int passwordIncorrect = R.string.passwordIncorrect;
        public static final int please_enter_valid_old_child_pwd = R.string.please_enter_valid_old_child_pwd;
        public static final int please_fill_old_and_new_pwd = R.string.please_fill_old_and_new_pwd;
        public static final int pwd_empty = R.string.pwd_empty;
        public static final int pwd_mismatch = R.string.pwd_mismatch;
        public static final int pwd_saved = R.string.pwd_saved;
        public static final int removeCategory = R.string.removeCategory;
        public static final int report_comment = R.string.report_comment;
        public static final int report_failed = R.string.report_failed;
        public static final int report_issue = R.string.report_issue;
        public static final int report_status = R.string.report_status;
        public static final int report_submitted = R.string.report_submitted;
        public static final int request_already_in_app_msg = R.string.request_already_in_app_msg;
        public static final int request_completed_msg = R.string.request_completed_msg;
        public static final int request_in_progress_msg = R.string.request_in_progress_msg;
        public static final int request_list = R.string.request_list;
        public static final int request_sent_msg = R.string.request_sent_msg;
        public static final int request_unavailable_msg = R.string.request_unavailable_msg;
        public static final int reseller_not_available = R.string.reseller_not_available;
        public static final int restartDialogCancel = R.string.restartDialogCancel;
        public static final int restartDialogConfirm = R.string.restartDialogConfirm;
        public static final int restartDialogMessage = R.string.restartDialogMessage;
        public static final int restartDialogTitle = R.string.restartDialogTitle;
        public static final int search = R.string.search;
        public static final int send_request = R.string.send_request;
        public static final int series = R.string.series;
        public static final int series_not_yet_released = R.string.series_not_yet_released;
        public static final int something_went_wrong = R.string.something_went_wrong;
        public static final int status_cant_complete = R.string.status_cant_complete;
        public static final int status_complete = R.string.status_complete;
        public static final int status_pending = R.string.status_pending;
        public static final int storageInfoError = R.string.storageInfoError;
        public static final int tmdb_request = R.string.tmdb_request;
        public static final int today = R.string.today;
        public static final int tomorrow = R.string.tomorrow;
        public static final int update = R.string.update;
        public static final int update_available = R.string.update_available;
        public static final int yes = R.string.yes;
    }

    public static final class Strings {
        public static final int live = R.string.live;
        public static final int no_data_found = R.string.no_data_found;
        public static final int no_programme_found = R.string.no_programme_found;
    }

    public static final class string {
        public static final int history_cleared = R.string.history_cleared;
        public static final int no_data_found = R.string.no_data_found;
        public static final int recently_added = R.string.recently_added;
    }

    public static final class Drawable {
        public static final int themeAdvancedPreview = R.drawable.theme_advanced_preview;
        public static final int themeSimplePreview = R.drawable.theme_simple_preview;
    }

    public static final class Drawable2 {
        public static final int ICON_DEFAULT = R.drawable.ic_category;
        public static final int ICON_HIDDEN = R.drawable.ic_hidden;
        public static final int ICON_PARENTAL = R.drawable.ic_parental;
        public static final int bg_download = R.drawable.bg_download;
        public static final int bg_download_queued = R.drawable.bg_download_queued;
        public static final int channel_placeholder = R.drawable.placeholder;
        public static final int checkIcon = R.drawable.ic_check;
        public static final int closeIcon = R.drawable.ic_close;
        public static final int hideIcon = R.drawable.ic_hidden;
        public static final int ic_close = R.drawable.ic_close;
        public static final int ic_download = R.drawable.ic_download;
        public static final int ic_download_done = R.drawable.ic_download_done;
        public static final int ic_download_failed = R.drawable.ic_download_failed;
        public static final int ic_download_queued = R.drawable.ic_download_queued;
        public static final int ic_downloading = R.drawable.ic_downloading;
        public static final int ic_episode_placeholder = R.drawable.placeholder;
        public static final int ic_hide_category = R.drawable.ic_hidden;
        public static final int img_error = R.drawable.img_error;
        public static final int img_fallback = R.drawable.placeholder;
        public static final int img_placeholder = R.drawable.placeholder;
        public static final int placeholder = R.drawable.placeholder;
        public static final int poster_default = R.drawable.placeholder;
        public static final int poster_fallback = R.drawable.placeholder;
    }

    public static final class drawable {
        public static final int DEFAULT_PLACEHOLDER = R.drawable.placeholder;
        public static final int placeholder_movie = R.drawable.placeholder;
    }

    public static final class Color {
        public static final int focus_tint = R.color.focus_tint;
        public static final int highlight_color = R.color.highlight_color;
        public static final int mobileButtonTint = R.color.mobileButtonTint;
        public static final int onboardingColor = R.color.onboardingColor;
        public static final int progress_tint = R.color.progress_tint;
        public static final int report_label = R.color.report_label;
        public static final int status_cant_complete = R.color.status_cant_complete;
        public static final int status_complete = R.color.status_complete;
        public static final int status_in_progress = R.color.status_in_progress;
        public static final int text_color = R.color.text_color;
    }

    public static final class Dimen {
        public static final int appItemWidth = R.dimen.appItemWidth;
        public static final int guideline_percent = R.dimen.guideline_percent;
        public static final int guidelinePercent = R.dimen.guideline_percent;
        public static final int horizontalSpacing = R.dimen.horizontalSpacing;
        public static final int item_margin = R.dimen.item_margin;
        public static final int itemSize = R.dimen.itemSize;
        public static final int text_size_mobile = R.dimen.text_size_mobile;
        public static final int themePreviewSize = R.dimen.themePreviewSize;
        public static final int title_max_width = R.dimen.title_max_width;
        public static final int verticalSpacing = R.dimen.verticalSpacing;
    }

    public static final class dimen {
        public static final int guideline_percent = R.dimen.guideline_percent;
        public static final int poster_height = R.dimen.poster_height;
    }

    public static final class Style {
        public static final int DialogTheme = R.style.commonDialog;
        public static final int ReportDialogTheme = R.style.commonDialog;
        public static final int commonDialog = R.style.commonDialog;
        public static final int dialog_style = R.style.commonDialog;
        public static final int fontLarge = R.style.fontLarge;
        public static final int fontMedium = R.style.fontMedium;
        public static final int fontSmall = R.style.fontSmall;
        public static final int live_tv_category_dialog = R.style.fullScreenDialog;
        public static final int seriesCategoryDialog = R.style.fullScreenDialog;
        public static final int themeLarge = R.style.fontLarge;
        public static final int themeMedium = R.style.fontMedium;
        public static final int themeSmall = R.style.fontSmall;
    }

    public static final class style {
        public static final int MiddleDialog_Base = R.style.commonDialog;
    }

    public static final class Anim {
        public static final int grid_layout_animation = R.anim.grid_layout_animation;
    }

    /** Used with getQuantityString, so these are plurals. */
    public static final class Raw {
        public static final int seasons = R.plurals.seasons;
    }
}
