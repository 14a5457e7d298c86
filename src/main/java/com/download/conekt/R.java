package com.download.conekt;

public final class R {
  private R() {}
  
  public static final class xml {
    private xml() {}
    
    public static int backup_rules = 2132148224;
    
    public static int data_extraction_rules = 2132148225;
  }
  
  public static final class string {
    private string() {}
    
    public static int add = 2131951643;
    
    public static int add_image = 2131951644;
    
    public static int add_web_link = 2131951645;
    
    public static int app_name = 2131951647;
    
    public static int cancel_dialog = 2131951655;
    
    public static int default_web_client_id = 2131951679;
    
    public static int delete_note = 2131951681;
    
    public static int downloadFragment = 2131951682;
    
    public static int enter_url = 2131951683;
    
    public static int filesFragment = 2131951693;
    
    public static int firebase_database_url = 2131951694;
    
    public static int gcm_defaultSenderId = 2131951695;
    
    public static int google_api_key = 2131951696;
    
    public static int google_app_id = 2131951697;
    
    public static int google_crash_reporting_api_key = 2131951698;
    
    public static int google_storage_bucket = 2131951699;
    
    public static int miscellaneous = 2131951749;
    
    public static int my_notes = 2131951812;
    
    public static int note_color = 2131951813;
    
    public static int note_subtitle = 2131951814;
    
    public static int note_title = 2131951815;
    
    public static int options = 2131951816;
    
    public static int pick_color = 2131951822;
    
    public static int profileFragment = 2131951823;
    
    public static int project_id = 2131951824;
    
    public static int search_notes = 2131951826;
    
    public static int type_notes_here = 2131951833;
  }
  
  public static final class style {
    private style() {}
    
    public static int Base_Theme_Conekt = 2132017239;
    
    public static int BottomNavigation = 2132017434;
    
    public static int BottomNavigationTextActive = 2132017435;
    
    public static int Theme_Conekt = 2132017696;
    
    public static int navigationTheme = 2132018262;
  }
  
  public static final class mipmap {
    private mipmap() {}
    
    public static int conekt_icon = 2131755008;
    
    public static int conekt_icon2 = 2131755009;
    
    public static int ic_launcher = 2131755010;
    
    public static int ic_launcher_round = 2131755011;
  }
  
  public static final class menu {
    private menu() {}
    
    public static int bottom_nav_menu = 2131689472;
    
    public static int main_menu = 2131689473;
  }
  
  public static final class layout {
    private layout() {}
    
    public static int activity_admin = 2131558428;
    
    public static int activity_book_details = 2131558429;
    
    public static int activity_books = 2131558430;
    
    public static int activity_books_profile = 2131558431;
    
    public static int activity_categories = 2131558432;
    
    public static int activity_categories_updater = 2131558433;
    
    public static int activity_change_password = 2131558434;
    
    public static int activity_comments = 2131558435;
    
    public static int activity_content_updater = 2131558436;
    
    public static int activity_create_note = 2131558437;
    
    public static int activity_dashboard = 2131558438;
    
    public static int activity_email_verification = 2131558439;
    
    public static int activity_login = 2131558440;
    
    public static int activity_main = 2131558441;
    
    public static int activity_notes_area = 2131558442;
    
    public static int activity_notifications = 2131558443;
    
    public static int activity_notifications_upload = 2131558444;
    
    public static int activity_password_reset = 2131558445;
    
    public static int activity_retailer_dashboard = 2131558446;
    
    public static int activity_saved_books = 2131558447;
    
    public static int activity_search = 2131558448;
    
    public static int activity_settings = 2131558449;
    
    public static int activity_sign_up = 2131558450;
    
    public static int activity_terms_and_conditions = 2131558451;
    
    public static int activity_terms_updater = 2131558452;
    
    public static int activity_top_books = 2131558453;
    
    public static int activity_user_profile = 2131558454;
    
    public static int activity_welcome_screen = 2131558455;
    
    public static int book_card_bottom = 2131558456;
    
    public static int book_card_horizontal = 2131558457;
    
    public static int book_card_vertical = 2131558458;
    
    public static int categories_card_design = 2131558461;
    
    public static int featured_card_design = 2131558479;
    
    public static int fragment_notes = 2131558480;
    
    public static int fragment_profile = 2131558481;
    
    public static int fragment_saved_notes = 2131558482;
    
    public static int item_all_comments = 2131558483;
    
    public static int item_comment = 2131558484;
    
    public static int item_container_note = 2131558485;
    
    public static int item_fourth_recycler = 2131558486;
    
    public static int item_option = 2131558487;
    
    public static int item_saved_book = 2131558488;
    
    public static int item_search_book = 2131558489;
    
    public static int item_slider = 2131558490;
    
    public static int item_top_books = 2131558491;
    
    public static int item_top_view_slider = 2131558492;
    
    public static int layout_add_url = 2131558493;
    
    public static int layout_delete_account = 2131558494;
    
    public static int layout_delete_note = 2131558495;
    
    public static int layout_internet = 2131558496;
    
    public static int layout_miscellaneous = 2131558497;
    
    public static int layout_no_internet = 2131558498;
    
    public static int layout_options = 2131558499;
    
    public static int menu_header = 2131558519;
    
    public static int menu_item_layout = 2131558520;
    
    public static int most_viewed_card_design = 2131558521;
    
    public static int notification_item = 2131558556;
  }
  
  public static final class id {
    private id() {}
    
    public static int BookDescriptionTextView = 2131361795;
    
    public static int BookParagraphsTextView = 2131361796;
    
    public static int addNote = 2131361866;
    
    public static int admin = 2131361869;
    
    public static int allCategoriesUpdater = 2131361873;
    
    public static int app_name = 2131361880;
    
    public static int authorTextView = 2131361884;
    
    public static int averageRatingTextView = 2131361889;
    
    public static int backButton = 2131361890;
    
    public static int bdesc = 2131361893;
    
    public static int blabel = 2131361897;
    
    public static int bookAuthorTextView = 2131361899;
    
    public static int bookCoverImageView = 2131361900;
    
    public static int bookRatingBar = 2131361901;
    
    public static int bookSPage = 2131361902;
    
    public static int bookTitleTextView = 2131361903;
    
    public static int book_author = 2131361904;
    
    public static int book_cover = 2131361905;
    
    public static int book_desc = 2131361906;
    
    public static int book_title = 2131361907;
    
    public static int books = 2131361908;
    
    public static int booksForYou = 2131361909;
    
    public static int booksViewAll = 2131361910;
    
    public static int bottomLayout = 2131361912;
    
    public static int bottomRecyclerView = 2131361913;
    
    public static int bottom_navigation = 2131361914;
    
    public static int btnUploadNotification = 2131361924;
    
    public static int buttonAddImage = 2131361925;
    
    public static int buttonSaveNote = 2131361927;
    
    public static int button_resend_verification = 2131361928;
    
    public static int cancel = 2131361931;
    
    public static int categoriesUpdater = 2131361935;
    
    public static int categoriesViewAll = 2131361936;
    
    public static int categories_recycler = 2131361937;
    
    public static int childrenRecyclerView = 2131361948;
    
    public static int commentEditText = 2131361958;
    
    public static int commentTextView = 2131361959;
    
    public static int commentsRecyclerView = 2131361960;
    
    public static int confirmPassword = 2131361962;
    
    public static int content = 2131361966;
    
    public static int cookingRecyclerView = 2131361970;
    
    public static int coverImage = 2131361974;
    
    public static int coverImageView = 2131361975;
    
    public static int datePicker = 2131361982;
    
    public static int delete = 2131361988;
    
    public static int deleteAccount = 2131361989;
    
    public static int deleteBookButton = 2131361990;
    
    public static int descriptionText = 2131361993;
    
    public static int descriptionTextView = 2131361994;
    
    public static int dismissButton = 2131362008;
    
    public static int diyRecyclerView = 2131362009;
    
    public static int dramaRecyclerView = 2131362018;
    
    public static int drawer_layout = 2131362019;
    
    public static int editTextContent = 2131362026;
    
    public static int editTextNote = 2131362027;
    
    public static int editTextTitle = 2131362028;
    
    public static int editTextWebLink = 2131362029;
    
    public static int email = 2131362032;
    
    public static int emailTextView = 2131362033;
    
    public static int email_profile = 2131362034;
    
    public static int featured_background = 2131362045;
    
    public static int featured_rating = 2131362046;
    
    public static int featured_recycler = 2131362047;
    
    public static int fictionRecyclerView = 2131362048;
    
    public static int files = 2131362049;
    
    public static int forgotPassword = 2131362063;
    
    public static int fourthRecycler = 2131362064;
    
    public static int fragment_button = 2131362065;
    
    public static int fragment_container = 2131362066;
    
    public static int fullNameTextView = 2131362069;
    
    public static int full_name = 2131362070;
    
    public static int full_name_profile = 2131362071;
    
    public static int haalthRecyclerView = 2131362085;
    
    public static int header = 2131362086;
    
    public static int historyRecyclerView = 2131362089;
    
    public static int horizontalRecyclerView = 2131362093;
    
    public static int ic_search = 2131362095;
    
    public static int icon = 2131362096;
    
    public static int imageAddBook = 2131362103;
    
    public static int imageAddImage = 2131362104;
    
    public static int imageAddNote = 2131362105;
    
    public static int imageAddNoteMain = 2131362106;
    
    public static int imageAddUrl = 2131362107;
    
    public static int imageAddWebLink = 2131362108;
    
    public static int imageBack = 2131362109;
    
    public static int imageColor1 = 2131362110;
    
    public static int imageColor2 = 2131362111;
    
    public static int imageColor3 = 2131362112;
    
    public static int imageColor4 = 2131362113;
    
    public static int imageColor5 = 2131362114;
    
    public static int imageDeleteNote = 2131362115;
    
    public static int imageNote = 2131362116;
    
    public static int imageRemoveImage = 2131362117;
    
    public static int imageRemoveWebURL = 2131362118;
    
    public static int imageSave = 2131362119;
    
    public static int imageSlider = 2131362120;
    
    public static int inputBookDescription = 2131362125;
    
    public static int inputNote = 2131362126;
    
    public static int inputNoteSubtitle = 2131362127;
    
    public static int inputNoteTitle = 2131362128;
    
    public static int inputSaveLocation = 2131362129;
    
    public static int inputSearch = 2131362130;
    
    public static int inputURL = 2131362131;
    
    public static int latestNotification = 2131362140;
    
    public static int layoutAddImage = 2131362142;
    
    public static int layoutAddUrl = 2131362143;
    
    public static int layoutAddUrlContainer = 2131362144;
    
    public static int layoutDeleteNote = 2131362145;
    
    public static int layoutDeleteNoteContainer = 2131362146;
    
    public static int layoutMiscellaneous = 2131362147;
    
    public static int layoutNote = 2131362148;
    
    public static int layoutNoteColor = 2131362149;
    
    public static int layoutOptions = 2131362150;
    
    public static int layoutQuickActions = 2131362151;
    
    public static int layoutSave = 2131362152;
    
    public static int layoutSearch = 2131362153;
    
    public static int layoutSettingOptions = 2131362154;
    
    public static int layoutWebURL = 2131362155;
    
    public static int learnMore = 2131362156;
    
    public static int lineSeparator = 2131362163;
    
    public static int lineSeparator2 = 2131362164;
    
    public static int loginButton = 2131362168;
    
    public static int login_btn = 2131362169;
    
    public static int logo_image = 2131362170;
    
    public static int logo_name = 2131362171;
    
    public static int logoutButton = 2131362172;
    
    public static int menu_button = 2131362200;
    
    public static int menu_icon = 2131362201;
    
    public static int menu_slogan = 2131362202;
    
    public static int menu_title = 2131362203;
    
    public static int mv_rating = 2131362239;
    
    public static int mv_recycler = 2131362240;
    
    public static int myNotes = 2131362241;
    
    public static int myProfile = 2131362242;
    
    public static int mysteryRecyclerView = 2131362243;
    
    public static int name = 2131362244;
    
    public static int nav_addNotes = 2131362245;
    
    public static int nav_books = 2131362246;
    
    public static int nav_categories = 2131362247;
    
    public static int nav_download = 2131362248;
    
    public static int nav_exit = 2131362249;
    
    public static int nav_myNotes = 2131362250;
    
    public static int nav_rate_us = 2131362251;
    
    public static int nav_savedBooks = 2131362252;
    
    public static int nav_settings = 2131362253;
    
    public static int nav_share = 2131362254;
    
    public static int navigation_view = 2131362262;
    
    public static int newPassword = 2131362266;
    
    public static int notesRecyclerView = 2131362272;
    
    public static int notfications = 2131362273;
    
    public static int notificationContent = 2131362274;
    
    public static int notificationTime = 2131362275;
    
    public static int notificationTitle = 2131362276;
    
    public static int notificationUpdater = 2131362277;
    
    public static int notificationWebLink = 2131362278;
    
    public static int notification_button = 2131362280;
    
    public static int notification_dot = 2131362281;
    
    public static int notificationsRecyclerView = 2131362284;
    
    public static int oldPassword = 2131362286;
    
    public static int paragraphsTextView = 2131362293;
    
    public static int parentingRecyclerView = 2131362299;
    
    public static int password = 2131362300;
    
    public static int pdesc = 2131362304;
    
    public static int phone_no_profile = 2131362307;
    
    public static int plabel = 2131362309;
    
    public static int poetryRecyclerView = 2131362310;
    
    public static int popUpInternetLayout = 2131362312;
    
    public static int popUpLayout = 2131362313;
    
    public static int profile = 2131362317;
    
    public static int profileImage = 2131362318;
    
    public static int profile_image = 2131362319;
    
    public static int progressBar = 2131362320;
    
    public static int readMoreButton = 2131362325;
    
    public static int reg_btn = 2131362327;
    
    public static int reg_login_btn = 2131362328;
    
    public static int religionRecyclerView = 2131362329;
    
    public static int resetEmailEditText = 2131362331;
    
    public static int resetEmailTextInput = 2131362332;
    
    public static int resetPasswordButton = 2131362333;
    
    public static int resetProgressBar = 2131362334;
    
    public static int romanceRecyclerView = 2131362340;
    
    public static int roundImage = 2131362341;
    
    public static int saveBookButton = 2131362344;
    
    public static int savedRecyclerView = 2131362347;
    
    public static int searchButton = 2131362356;
    
    public static int searchDirectory = 2131362357;
    
    public static int searchEditText = 2131362358;
    
    public static int searchLayout = 2131362359;
    
    public static int searchResultsRecyclerView = 2131362360;
    
    public static int selfHelpRecyclerView = 2131362388;
    
    public static int signupButton = 2131362395;
    
    public static int signups = 2131362396;
    
    public static int sliderRecyclerView = 2131362401;
    
    public static int slogan_name = 2131362402;
    
    public static int spaceTextView = 2131362408;
    
    public static int splashLogo = 2131362411;
    
    public static int squareTextView = 2131362418;
    
    public static int submitCommentButton = 2131362433;
    
    public static int submit_button = 2131362435;
    
    public static int technology = 2131362451;
    
    public static int technologyRecyclerView = 2131362452;
    
    public static int terms = 2131362453;
    
    public static int termsAndConditions = 2131362454;
    
    public static int termsOfService = 2131362455;
    
    public static int textAdd = 2131362458;
    
    public static int textCancel = 2131362459;
    
    public static int textDateTime = 2131362460;
    
    public static int textDeleteNote = 2131362461;
    
    public static int textDeleteNoteMessage = 2131362462;
    
    public static int textMiscellaneous = 2131362464;
    
    public static int textMyNotes = 2131362465;
    
    public static int textSubtitle = 2131362469;
    
    public static int textTitle = 2131362470;
    
    public static int textView2 = 2131362472;
    
    public static int textView3 = 2131362473;
    
    public static int textViewTitle = 2131362474;
    
    public static int textViewUsername = 2131362475;
    
    public static int textWebURL = 2131362476;
    
    public static int timePicker = 2131362487;
    
    public static int title = 2131362488;
    
    public static int titleTextView = 2131362490;
    
    public static int topBooks = 2131362494;
    
    public static int topRecyclerView = 2131362496;
    
    public static int topViewSliderRecyclerView = 2131362497;
    
    public static int travelRecyclerView = 2131362506;
    
    public static int user_name = 2131362513;
    
    public static int username = 2131362514;
    
    public static int usernameTextView = 2131362515;
    
    public static int verticalRecyclerView = 2131362516;
    
    public static int viewBackground = 2131362518;
    
    public static int viewColor1 = 2131362519;
    
    public static int viewColor2 = 2131362520;
    
    public static int viewColor3 = 2131362521;
    
    public static int viewColor4 = 2131362522;
    
    public static int viewColor5 = 2131362523;
    
    public static int viewSubtitleIndicator = 2131362524;
    
    public static int website = 2131362533;
    
    public static int welcomeText = 2131362534;
    
    public static int writingTips = 2131362543;
  }
  
  public static final class font {
    private font() {}
    
    public static int antic = 2131296256;
    
    public static int baloo_bhai = 2131296257;
    
    public static int bangers = 2131296258;
    
    public static int bungee = 2131296259;
    
    public static int cabin = 2131296260;
    
    public static int montserrat = 2131296261;
    
    public static int montserrat_black = 2131296262;
  }
  
  public static final class drawable {
    private drawable() {}
    
    public static int aatta = 2131230761;
    
    public static int afrobeats_image = 2131230841;
    
    public static int artistspotlight_image = 2131230842;
    
    public static int audiowave = 2131230843;
    
    public static int background_add_button = 2131230846;
    
    public static int background_card = 2131230847;
    
    public static int background_circle = 2131230848;
    
    public static int background_delete = 2131230849;
    
    public static int background_dialog = 2131230850;
    
    public static int background_done_button = 2131230851;
    
    public static int background_itemer = 2131230852;
    
    public static int background_miscellaneous = 2131230853;
    
    public static int background_note = 2131230854;
    
    public static int background_note_color_1 = 2131230855;
    
    public static int background_note_color_2 = 2131230856;
    
    public static int background_note_color_3 = 2131230857;
    
    public static int background_note_color_4 = 2131230858;
    
    public static int background_note_color_5 = 2131230859;
    
    public static int background_search = 2131230860;
    
    public static int background_subtitle_indicator = 2131230861;
    
    public static int badge_icon = 2131230862;
    
    public static int books_placeholder = 2131230863;
    
    public static int bottom_navigation_item_selector = 2131230864;
    
    public static int cam_pic = 2131230873;
    
    public static int cam_pic_min = 2131230874;
    
    public static int chill_image = 2131230875;
    
    public static int cl_big = 2131230876;
    
    public static int cl_shadow_trans = 2131230877;
    
    public static int cl_trans = 2131230878;
    
    public static int clogo1 = 2131230879;
    
    public static int conekt_logo = 2131230899;
    
    public static int conektclear = 2131230900;
    
    public static int conektlogo = 2131230901;
    
    public static int conektwhite = 2131230902;
    
    public static int curved_shape = 2131230903;
    
    public static int discover_icon = 2131230909;
    
    public static int download2 = 2131230910;
    
    public static int download_button = 2131230911;
    
    public static int downloaded_icon = 2131230912;
    
    public static int eastafrican_image = 2131230913;
    
    public static int electronic_image = 2131230914;
    
    public static int emotionalmusic = 2131230915;
    
    public static int error = 2131230916;
    
    public static int exit_button = 2131230917;
    
    public static int explore_image = 2131230918;
    
    public static int genres_icon = 2131230919;
    
    public static int gospel_image = 2131230922;
    
    public static int hiphop_image = 2131230923;
    
    public static int hits_image = 2131230924;
    
    public static int home_menu = 2131230925;
    
    public static int ic_add = 2131230926;
    
    public static int ic_add_outline = 2131230927;
    
    public static int ic_admin = 2131230928;
    
    public static int ic_back = 2131230930;
    
    public static int ic_book = 2131230931;
    
    public static int ic_bookmarked = 2131230932;
    
    public static int ic_books = 2131230933;
    
    public static int ic_cancel = 2131230934;
    
    public static int ic_categories = 2131230935;
    
    public static int ic_copy = 2131230938;
    
    public static int ic_delete = 2131230939;
    
    public static int ic_done = 2131230940;
    
    public static int ic_folder = 2131230941;
    
    public static int ic_image = 2131230942;
    
    public static int ic_launcher_background = 2131230944;
    
    public static int ic_launcher_foreground = 2131230945;
    
    public static int ic_notifications = 2131230953;
    
    public static int ic_save = 2131230954;
    
    public static int ic_search = 2131230955;
    
    public static int ic_web_link = 2131230957;
    
    public static int latin_images = 2131230958;
    
    public static int library2 = 2131230959;
    
    public static int login_button = 2131230960;
    
    public static int logotransparent = 2131230961;
    
    public static int logout_button = 2131230962;
    
    public static int love = 2131230963;
    
    public static int lyrics_icon = 2131230964;
    
    public static int melodic_image = 2131230986;
    
    public static int menu_icon = 2131230987;
    
    public static int music = 2131231025;
    
    public static int musicproducer = 2131231026;
    
    public static int musicstudio = 2131231027;
    
    public static int musictheory = 2131231028;
    
    public static int next_btn = 2131231030;
    
    public static int next_button = 2131231031;
    
    public static int out = 2131231044;
    
    public static int packages_icons = 2131231045;
    
    public static int pause_button = 2131231046;
    
    public static int pendrawer = 2131231047;
    
    public static int pendrawer2 = 2131231048;
    
    public static int play_button = 2131231049;
    
    public static int playlist_image = 2131231050;
    
    public static int plus_icon = 2131231051;
    
    public static int pop_image = 2131231052;
    
    public static int popevolution = 2131231053;
    
    public static int previous_button = 2131231054;
    
    public static int profile_button = 2131231055;
    
    public static int profile_icon = 2131231056;
    
    public static int profile_image = 2131231057;
    
    public static int projects_icon = 2131231058;
    
    public static int rate_button = 2131231059;
    
    public static int reggae_image = 2131231060;
    
    public static int rhythm = 2131231061;
    
    public static int rnb_image = 2131231062;
    
    public static int round_corners = 2131231063;
    
    public static int rounded_background = 2131231064;
    
    public static int search_button = 2131231065;
    
    public static int services_icon = 2131231066;
    
    public static int services_icon2 = 2131231067;
    
    public static int settings_button = 2131231068;
    
    public static int share_button = 2131231069;
    
    public static int the_night_circus = 2131231071;
    
    public static int times_square = 2131231072;
    
    public static int underratedtracks = 2131231075;
    
    public static int upcoming_image = 2131231076;
    
    public static int utopia_travis = 2131231077;
    
    public static int vertical_shot = 2131231078;
    
    public static int vvv = 2131231079;
    
    public static int wallpaper1 = 2131231080;
    
    public static int web_analytics = 2131231081;
    
    public static int web_black = 2131231082;
    
    public static int web_gif = 2131231083;
    
    public static int web_white = 2131231084;
    
    public static int whitemenu = 2131231085;
  }
  
  public static final class color {
    private color() {}
    
    public static int background = 2131099677;
    
    public static int black = 2131099682;
    
    public static int buttonBackground = 2131099693;
    
    public static int cardColor = 2131099696;
    
    public static int cardColorLight = 2131099697;
    
    public static int color2 = 2131099702;
    
    public static int colorAccent = 2131099703;
    
    public static int colorDefaultNoteColor = 2131099704;
    
    public static int colorDelete = 2131099705;
    
    public static int colorIcons = 2131099706;
    
    public static int colorMiscellaneousBackground = 2131099707;
    
    public static int colorNoteColor2 = 2131099708;
    
    public static int colorNoteColor3 = 2131099709;
    
    public static int colorNoteColor4 = 2131099710;
    
    public static int colorNoteColor5 = 2131099711;
    
    public static int colorNoteSubtitleText = 2131099712;
    
    public static int colorPrimary = 2131099713;
    
    public static int colorPrimaryDark = 2131099714;
    
    public static int colorQuickActionsBackground = 2131099715;
    
    public static int colorSearchBackground = 2131099716;
    
    public static int colorSearchIcon = 2131099717;
    
    public static int colorTextHint = 2131099718;
    
    public static int colorTextSubtitle = 2131099719;
    
    public static int navigation_item_selector = 2131100402;
    
    public static int transparent = 2131100428;
    
    public static int white = 2131100429;
  }
  
  public static final class anim {
    private anim() {}
    
    public static int bottom_animation = 2130771980;
    
    public static int top_animation = 2130772011;
  }
  
  public static final class array {
    private array() {}
    
    public static int com_google_android_gms_fonts_certs = 2130903040;
    
    public static int com_google_android_gms_fonts_certs_dev = 2130903041;
    
    public static int com_google_android_gms_fonts_certs_prod = 2130903042;
    
    public static int preloaded_fonts = 2130903043;
  }
}
