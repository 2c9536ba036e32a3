/*
 * Groups fixed int values under two nested holder classes, styleable and string, which callers
 * read as static fields. Each field is a blank final that gets its value in its own class's static
 * initializer, so the only run-time work is filling the fields and building the int arrays. The
 * two nested classes initialize separately: reading a string field does not run the styleable
 * initializer, and the first read of any styleable field runs that class's whole initializer once.
 * No method here changes a value after that.
 */
package o;

/**
 * Holds no state of its own and only names the two nested holders; their static fields are read
 * without an instance of this class.
 */
public final class LibraryR {

    /**
     * Holds both single int fields and int array fields. None is given a value where it is
     * declared, so every value comes from the static block at the end of this class.
     */
    public static final class styleable {
        /**
         * These fields are assigned in a static initializer, not with an initializer expression,
         * so they are not compile-time constants. Other classes read them at run time instead of
         * inlining them, and they cannot be used as case labels in a switch.
         */
        public static final int ActivityResultRegistry1;
        public static final int AmbiguousColumnResolver;
        public static final int AmbiguousColumnResolverMatch;
        public static final int AmbiguousColumnResolverResultColumn;
        public static final int AmbiguousColumnResolverSolution;
        public static final int AmbiguousColumnResolverSolutionCompanion;
        public static final int AmbiguousColumnResolverresolve11;
        public static final int AmbiguousColumnResolverresolve12;
        public static final int AmbiguousColumnResolverresolve4;
        public static final int AudioAttributesCompat;
        public static final int AudioAttributesImpl;
        public static final int AudioAttributesImplApi21Parcelizer;
        public static final int AudioAttributesImplApi26;
        public static final int AudioAttributesImplApi26Parcelizer;
        public static final int AudioAttributesImplBase;
        public static final int AudioAttributesImplBaseParcelizer;
        public static final int AutoCloser;
        public static final int AutoCloserCompanion;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabase;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseattachedDbs1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasedelete1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseexecSQL1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseinTransaction1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseinsert1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisDatabaseIntegrityOk1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisDbLockedByCurrentThread1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisReadOnly1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisWriteAheadLoggingEnabled1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasemaximumSize1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseneedUpgrade1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepageSize1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepageSize2;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepath1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetForeignKeyConstraintsEnabled1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetLocale1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetMaxSqlCacheSize1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetMaximumSize1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseupdate1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseversion1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseversion2;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseyieldIfContendedSafely1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseyieldIfContendedSafely2;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatement;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecute1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteInsert1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteSqliteStatementWithRefCount1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteUpdateDelete1;
        public static final int AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementsimpleQueryForLong1;
        public static final int ComponentActivity3;
        public static final int ComponentActivity4;
        public static final int ComponentActivity5;
        public static final int CoordinatorLayout;
        public static final int EmojiCompatInitializer;
        public static final int EmojiCompatInitializer1;
        public static final int Fragment5;
        public static final int FragmentContainerView;
        public static final int FragmentManager6;
        public static final int FullLifecycleObserverAdapter;
        public static final int GridLayoutManager;
        public static final int IconCompat;
        public static final int ImmLeaksCleaner;
        public static final int Keep;
        public static final int LambdaAutoCloserIDlpiQzGERMyiJhLp9dqH94Jfq8;
        public static final int LambdaAutoCloserXeo1sT4yrRJFpXIV1D3OJ8zyhr8;
        public static final int LambdaMenuHostHelperVnUJXnvHt4N_mEoh2slqiieT0pg;
        public static final int LambdaMenuHostHelperyJLrCbQs1VMDQObUI1XiFiSaTs;
        public static final int LambdaMultiInstanceInvalidationClientOUFtvTStWETjeJxrBwS2HtXq3VE;
        public static final int LambdaMultiInstanceInvalidationClientat7cvPuqmY8Y6FAv2N0cZPhRid0;
        public static final int LambdaQueryInterceptorDatabase3nqW82Zqx2VSpCkGWAyR8NbjIM;
        public static final int LambdaQueryInterceptorDatabase3s68izs9RCe2upmu8CDLAvlPAwI;
        public static final int LambdaQueryInterceptorDatabase4C_ITtrC3gjVZMSZyw1Sxxv4ic4;
        public static final int LambdaQueryInterceptorDatabaseDioq6ZJjT472mWjAQIRwVg5bWbI;
        public static final int LambdaQueryInterceptorDatabaseESli_ufGKTMJTbM4iCdFlNcDiE;
        public static final int LambdaQueryInterceptorDatabaseH_SBEG9RXHaL4kIiF5ViKOQLZM;
        public static final int LambdaQueryInterceptorDatabaseJwG54xY9OuUVdVWoxMHN3HSB5TM;
        public static final int LambdaQueryInterceptorDatabaseLVN74JJqCqCfwEWaHRC8n0Un2m0;
        public static final int LambdaQueryInterceptorDatabaseouzRkg2RWZvzWqaXpn1vapooSoE;
        public static final int LambdaQueryInterceptorDatabaserBUkojwUw7EIsqAZ40YXCOpJQkc;
        public static final int LambdaQueryInterceptorDatabasew1qlFOxXaEnb0tz5DMFEAdIrHU;
        public static final int LambdaQueryInterceptorDatabasexXhyjBFfIFBi3uBWfyjF_r55EDQ;
        public static final int LambdaQueryInterceptorStatementPmi7YUr_0sVZjB_L4FDjiZZURU8;
        public static final int LambdaQueryInterceptorStatementQdLFHZkpmZJ_LPUgODEMde_afXU;
        public static final int LambdaQueryInterceptorStatementRypL5WhdgLiTeBboZW8YGkMwwQ;
        public static final int LambdaQueryInterceptorStatementsZPNtLZUec1i4RI8FPsPU8yXMwU;
        public static final int LambdaQueryInterceptorStatementsfBXlNbXvWZ8iQIzcxh0kX5ho8;
        public static final int LambdaRoomTrackingLiveDataPhMGW5zFk4QWazERd2lfEeLZqW0;
        public static final int LambdaRoomTrackingLiveDatalxd4mQgIWH4QOUl4ygLPSFohKk;
        public static final int LambdaTransactionExecutorAympDHYBb78s7_N_9gRsXF0sHiw;
        public static final int LambdaoYKUZrMINTdw5KfLkCwjr82brmg;
        public static final int Lifecycling1;
        public static final int LinearLayoutManager;
        public static final int LiveDataLifecycleBoundObserver;
        public static final int MediaBrowserCompatCustomActionResultReceiver;
        public static final int MediaBrowserCompatItemReceiver;
        public static final int MediaBrowserCompatMediaItem;
        public static final int MediaBrowserCompatSearchResultReceiver;
        public static final int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
        public static final int MediaDescriptionCompat;
        public static final int MediaMetadataCompat;
        public static final int MediaSessionCompatQueueItem;
        public static final int MediaSessionCompatResultReceiverWrapper;
        public static final int MediaSessionCompatToken;
        public static final int OnBackPressedDispatcherLifecycleOnBackPressedCancellable;
        public static final int ParcelableVolumeInfo;
        public static final int PlaybackStateCompat;
        public static final int PlaybackStateCompatCustomAction;
        public static final int ProcessLifecycleInitializer;
        public static final int RatingCompat;
        public static final int RecyclerView;
        public static final int ReflectiveGenericLifecycleObserver;
        public static final int RemoteActionCompat;
        public static final int RemoteActionCompatParcelizer;
        public static final int SavedStateHandleController;
        public static final int SavedStateHandleController1;
        public static final int SearchView;
        public static final int SingleGeneratedAdapterObserver;
        public static final int StaggeredGridLayoutManager;
        public static final int WindowInsetsCompatImpl;
        public static final int WindowInsetsCompatImpl20;
        public static final int WindowInsetsCompatImpl21;
        public static final int WindowInsetsCompatImpl28;
        public static final int WindowInsetsCompatImpl29;
        public static final int WindowInsetsCompatImpl30;
        public static final int accessgetNO_SOLUTIONcp;
        public static final int accessgetSqlp;
        public static final int autoCloserlambda3;
        public static final int beginTransaction;
        public static final int beginTransactionNonExclusive;
        public static final int beginTransactionWithListener;
        public static final int beginTransactionWithListenerNonExclusive;
        public static final int bindBlob;
        public static final int bindDouble;
        public static final int bindLong;
        public static final int bindNull;
        public static final int bindString;
        public static final int build;
        public static final int clearBindings;
        public static final int close;
        public static final int closeDatabaseIfOpen;
        public static final int compareTo;
        public static final int compileStatement;
        public static final int component1;
        public static final int component2;
        public static final int considerNotify;
        public static final int consumeDisplayCutout;
        public static final int consumeStableInsets;
        public static final int consumeSystemWindowInsets;
        public static final int copy;
        public static final int copyRootViewBounds;
        public static final int copyWindowDataInto;
        public static final int copydefault;
        public static final int decrementCountAndScheduleClose;
        public static final int dfs;
        public static final int disableWriteAheadLogging;
        public static final int enableWriteAheadLogging;
        public static final int equals;
        public static final int execPerConnectionSQL;
        public static final int execSQL;
        public static final int execute;
        public static final int executeAutoCloserlambda0;
        public static final int executeInsert;
        public static final int executeRefCountingFunction;
        public static final int executeSqliteStatementWithRefCount;
        public static final int executeUpdateDelete;
        public static final int findFragmentById;
        public static final int findFragmentByTag;
        public static final int get;
        public static final int getAttachedDbs;
        public static final int getBlob;
        public static final int getCoverageOffset;
        public static final int getDatabaseName;
        public static final int getDelegate;
        public static final int getDelegateDatabaseroom_runtime_release;
        public static final int getDelegateOpenHelper;
        public static final int getDisplayCutout;
        public static final int getIndex;
        public static final int getInsets;
        public static final int getInsetsForType;
        public static final int getInsetsIgnoringVisibility;
        public static final int getLastDecrementRefCountTimeStamproom_runtime_release;
        public static final int getMandatorySystemGestureInsets;
        public static final int getMatches;
        public static final int getMaximumSize;
        public static final int getNO_SOLUTION;
        public static final int getName;
        public static final int getOnAutoCloseCallbackroom_runtime_release;
        public static final int getOverlaps;
        public static final int getPageSize;
        public static final int getPath;
        public static final int getReadableDatabase;
        public static final int getRefCountForTestroom_runtime_release;
        public static final int getRefCountroom_runtime_release;
        public static final int getResultIndices;
        public static final int getResultRange;
        public static final int getRootStableInsets;
        public static final int getStableInsets;
        public static final int getSystemGestureInsets;
        public static final int getSystemWindowInsets;
        public static final int getTappableElementInsets;
        public static final int getValue;
        public static final int getVersion;
        public static final int getView;
        public static final int getVisibleInsets;
        public static final int getWritableDatabase;
        public static final int hasActiveObservers;
        public static final int hasObservers;
        public static final int hashCode;
        public static final int inTransaction;
        public static final int insert;
        public static final int invoke;
        public static final int isActive;
        public static final int isConsumed;
        public static final int isDatabaseIntegrityOk;
        public static final int isDbLockedByCurrentThread;
        public static final int isExecPerConnectionSQLSupported;
        public static final int isLayoutSuppressed;
        public static final int isOpen;
        public static final int isReadOnly;
        public static final int isRound;
        public static final int isVisible;
        public static final int isWriteAheadLoggingEnabled;
        public static final int lambdaIDlpiQzGERMyiJhLp9dqH94Jfq8;
        public static final int lambdaXeo1sT4yrRJFpXIV1D3OJ8zyhr8;
        public static final int loadReflectionField;
        public static final int needUpgrade;
        public static final int observe;
        public static final int observeForever;
        public static final int onActive;
        public static final int onActivityCreated;
        public static final int onActivityDestroyed;
        public static final int onActivityPaused;
        public static final int onActivityPostCreated;
        public static final int onActivityPostResumed;
        public static final int onActivityPostStarted;
        public static final int onActivityPreCreated;
        public static final int onActivityPreDestroyed;
        public static final int onActivityPrePaused;
        public static final int onActivityPreStopped;
        public static final int onActivityResumed;
        public static final int onActivitySaveInstanceState;
        public static final int onActivityStarted;
        public static final int onActivityStopped;
        public static final int onInactive;
        public static final int postValue;
        public static final int query;
        public static final int rabinKarpSearch;
        public static final int read;
        public static final int registerIn;
        public static final int removeObserver;
        public static final int removeObservers;
        public static final int resolve;
        public static final int run;
        public static final int saveBinds;
        public static final int set;
        public static final int setAccessibilityDelegateCompat;
        public static final int setActionBarHideOffset;
        public static final int setActionBarVisibilityCallback;
        public static final int setAdapter;
        public static final int setAllCaps;
        public static final int setAllowCollapse;
        public static final int setAllowStacking;
        public static final int setAllowsGoneWidget;
        public static final int setAppSearchData;
        public static final int setAttachListener;
        public static final int setAutoSizeTextTypeUniformWithConfiguration;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes;
        public static final int setAutoSizeTextTypeWithDefaults;
        public static final int setBackgroundDrawable;
        public static final int setBackgroundResource;
        public static final int setBaselineAligned;
        public static final int setBaselineAlignedChildIndex;
        public static final int setButtonDrawable;
        public static final int setCardBackgroundColor;
        public static final int setCardElevation;
        public static final int setCheckMarkDrawable;
        public static final int setCheckable;
        public static final int setChecked;
        public static final int setChildDrawingOrderCallback;
        public static final int setClipToPadding;
        public static final int setCollapseContentDescription;
        public static final int setCollapseIcon;
        public static final int setCollapsible;
        public static final int setCompoundDrawables;
        public static final int setCompoundDrawablesRelative;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds;
        public static final int setCompoundDrawablesWithIntrinsicBounds;
        public static final int setConstraintSet;
        public static final int setContentHeight;
        public static final int setContentId;
        public static final int setContentInsetEndWithActions;
        public static final int setContentInsetStartWithNavigation;
        public static final int setContentInsetsAbsolute;
        public static final int setContentInsetsRelative;
        public static final int setContentPadding;
        public static final int setContentView;
        public static final int setCustomSelectionActionModeCallback;
        public static final int setCustomView;
        public static final int setDebugMode;
        public static final int setDecorPadding;
        public static final int setDefaultActionButtonContentDescription;
        public static final int setDelayedApplicationOfInitialState;
        public static final int setDelegateDatabaseroom_runtime_release;
        public static final int setDelegateOpenHelper;
        public static final int setDesignInformation;
        public static final int setDividerDrawable;
        public static final int setDividerPadding;
        public static final int setDpMargin;
        public static final int setDropDownBackgroundResource;
        public static final int setDropDownHorizontalOffset;
        public static final int setDropDownVerticalOffset;
        public static final int setDropDownWidth;
        public static final int setEdgeEffectFactory;
        public static final int setElevation;
        public static final int setEmojiCompatEnabled;
        public static final int setEmptyVisibility;
        public static final int setExpandActivityOverflowButtonContentDescription;
        public static final int setExpandActivityOverflowButtonDrawable;
        public static final int setExpandedActionViewsExclusive;
        public static final int setExpandedFormat;
        public static final int setFillViewport;
        public static final int setFilterRedundantCalls;
        public static final int setFilters;
        public static final int setFirstBaselineToTopHeight;
        public static final int setFitsSystemWindows;
        public static final int setForceShowIcon;
        public static final int setForeignKeyConstraintsEnabled;
        public static final int setGravity;
        public static final int setGroupDividerEnabled;
        public static final int setGuidelineBegin;
        public static final int setGuidelineEnd;
        public static final int setGuidelinePercent;
        public static final int setHasDecor;
        public static final int setHasFixedSize;
        public static final int setHasNonEmbeddedTabs;
        public static final int setHideOnContentScrollEnabled;
        public static final int setHorizontalGravity;
        public static final int setHoverListener;
        public static final int setIcon;
        public static final int setIconifiedByDefault;
        public static final int setId;
        public static final int setImageBitmap;
        public static final int setImageDrawable;
        public static final int setImageLevel;
        public static final int setImageResource;
        public static final int setImageURI;
        public static final int setImeOptions;
        public static final int setInflatedId;
        public static final int setInitialActivityCount;
        public static final int setInputType;
        public static final int setInteractionEnabled;
        public static final int setInterpolatedProgress;
        public static final int setItemAnimator;
        public static final int setItemInvoker;
        public static final int setItemViewCacheSize;
        public static final int setKeyListener;
        public static final int setLastBaselineToBottomHeight;
        public static final int setLastDecrementRefCountTimeStamproom_runtime_release;
        public static final int setLayoutFrozen;
        public static final int setLayoutInflater;
        public static final int setLayoutManager;
        public static final int setLayoutResource;
        public static final int setLayoutTransition;
        public static final int setLineHeight;
        public static final int setLocale;
        public static final int setLogo;
        public static final int setLogoDescription;
        public static final int setMargin;
        public static final int setMaxCardElevation;
        public static final int setMaxHeight;
        public static final int setMaxSqlCacheSize;
        public static final int setMaxWidth;
        public static final int setMeasureWithLargestChildEnabled;
        public static final int setMenu;
        public static final int setMenuCallbacks;
        public static final int setMenuPrepared;
        public static final int setMinHeight;
        public static final int setMinWidth;
        public static final int setMinimumHeight;
        public static final int setMinimumWidth;
        public static final int setNavigationContentDescription;
        public static final int setNavigationIcon;
        public static final int setNavigationOnClickListener;
        public static final int setNestedScrollingEnabled;
        public static final int setOnApplyWindowInsetsListener;
        public static final int setOnAutoCloseCallbackroom_runtime_release;
        public static final int setOnCloseListener;
        public static final int setOnConstraintsChanged;
        public static final int setOnDismissListener;
        public static final int setOnFitSystemWindowsListener;
        public static final int setOnFlingListener;
        public static final int setOnHide;
        public static final int setOnHierarchyChangeListener;
        public static final int setOnInflateListener;
        public static final int setOnMenuItemClickListener;
        public static final int setOnQueryTextFocusChangeListener;
        public static final int setOnQueryTextListener;
        public static final int setOnScrollChangeListener;
        public static final int setOnScrollListener;
        public static final int setOnSearchClickListener;
        public static final int setOnShow;
        public static final int setOnSuggestionListener;
        public static final int setOptimizationLevel;
        public static final int setOrientation;
        public static final int setOverflowIcon;
        public static final int setOverflowReserved;
        public static final int setOverlayMode;
        public static final int setOverriddenInsets;
        public static final int setPadding;
        public static final int setPaddingRelative;
        public static final int setPageSize;
        public static final int setPopupBackgroundDrawable;
        public static final int setPopupBackgroundResource;
        public static final int setPopupCallback;
        public static final int setPopupTheme;
        public static final int setPrecomputedText;
        public static final int setPresenter;
        public static final int setPreserveFocusAfterLayout;
        public static final int setPreventCornerOverlap;
        public static final int setPrimaryBackground;
        public static final int setProgress;
        public static final int setPrompt;
        public static final int setQuery;
        public static final int setQueryHint;
        public static final int setQueryRefinementEnabled;
        public static final int setRadius;
        public static final int setRecyclerListener;
        public static final int setRefCountroom_runtime_release;
        public static final int setReferencedIds;
        public static final int setRootViewData;
        public static final int setRootWindowInsets;
        public static final int setScene;
        public static final int setScrollingTouchSlop;
        public static final int setSearchableInfo;
        public static final int setSelected;
        public static final int setSelector;
        public static final int setShortcut;
        public static final int setShowDividers;
        public static final int setShowingForActionMode;
        public static final int setSmoothScrollingEnabled;
        public static final int setSplitBackground;
        public static final int setStableInsets;
        public static final int setStackedBackground;
        public static final int setState;
        public static final int setStatusBarBackground;
        public static final int setStatusBarBackgroundColor;
        public static final int setStatusBarBackgroundResource;
        public static final int setSubmitButtonEnabled;
        public static final int setSubtitle;
        public static final int setSubtitleTextAppearance;
        public static final int setSubtitleTextColor;
        public static final int setSuggestionsAdapter;
        public static final int setSupportAllCaps;
        public static final int setSupportBackgroundTintList;
        public static final int setSupportBackgroundTintMode;
        public static final int setSupportButtonTintList;
        public static final int setSupportButtonTintMode;
        public static final int setSupportCheckMarkTintList;
        public static final int setSupportCheckMarkTintMode;
        public static final int setSupportCompoundDrawablesTintList;
        public static final int setSupportCompoundDrawablesTintMode;
        public static final int setSupportImageTintList;
        public static final int setSupportImageTintMode;
        public static final int setTabContainer;
        public static final int setTabSelected;
        public static final int setTag;
        public static final int setTextAppearance;
        public static final int setTextClassifier;
        public static final int setTextFuture;
        public static final int setTextMetricsParamsCompat;
        public static final int setTextSize;
        public static final int setThreshold;
        public static final int setTitle;
        public static final int setTitleMargin;
        public static final int setTitleMarginBottom;
        public static final int setTitleMarginEnd;
        public static final int setTitleMarginStart;
        public static final int setTitleMarginTop;
        public static final int setTitleOptional;
        public static final int setTitleTextAppearance;
        public static final int setTitleTextColor;
        public static final int setTransition;
        public static final int setTransitionDuration;
        public static final int setTransitionListener;
        public static final int setTransitionState;
        public static final int setTransitioning;
        public static final int setType;
        public static final int setTypeface;
        public static final int setUiOptions;
        public static final int setUseCompatPadding;
        public static final int setVersion;
        public static final int setVerticalGravity;
        public static final int setViewCacheExtension;
        public static final int setVisibility;
        public static final int setWeightSum;
        public static final int setWindowCallback;
        public static final int setWindowTitle;
        public static final int setWriteAheadLoggingEnabled;
        public static final int simpleQueryForLong;
        public static final int simpleQueryForString;
        public static final int suppressLayout;
        public static final int toString;
        public static final int update;
        public static final int valueOf;
        public static final int values;
        public static final int write;
        public static final int yieldIfContendedSafely;

        /**
         * The array fields are final references, so each name always points to the one array
         * created when the class initializes, and every reader shares that instance.
         */
        public static final int[] IconCompatParcelizer;

        public static final int[] AudioAttributesCompatParcelizer;

        public static final int[] setActivityChooserModel;

        public static final int[] setProvider;

        public static final int[] setIconified;

        public static final int[] inset;

        public static final int[] isTypeVisible;

        public static final int[] CompositeGeneratedAdaptersObserver;

        public static final int[] setValue;

        public static final int[] AudioAttributesImplApi21;

        public static final int[] setRecycledViewPool;

        public static final int[] LambdaMultiInstanceInvalidationClientcallback1YbA_oLvwgwIT6Ag3393Mj03vfc;

        public static final int[] incrementCountAndEnsureDbIsOpen;

        public static final int[] init;

        public static final int[] setAutoCloseCallback;

        public static final int[] AutoClosingRoomOpenHelper;

        public static final int[] delete;

        public static final int[] endTransaction;

        public static final int[] pokeOpen;

        public static final int[] setTransactionSuccessful;

        public static final int[] setMaximumSize;

        public static final int[] AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseexecSQL2;

        public static final int[] AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepokeOpen1;

        public static final int[] accessdoBinds;

        public static final int[] doBinds;

        public static final int[] AutoClosingRoomOpenHelperKeepAliveCursor;

        static {
            // Java requires each blank final static field above to be assigned exactly once before
            // this initializer ends. Leaving one out or assigning it twice is a compile error, so
            // a field added above needs a matching line in this block.
            ActivityResultRegistry1 = 0x47;
            // Values are written in hexadecimal; for example, 0x17 here is 23 and 0x1b on the next
            // line is 27.
            AmbiguousColumnResolver = 0x17;
            AmbiguousColumnResolverMatch = 0x1b;
            AmbiguousColumnResolverResultColumn = 0x1f;
            AmbiguousColumnResolverSolution = 0x2a;
            AmbiguousColumnResolverSolutionCompanion = 0x30;
            AmbiguousColumnResolverresolve11 = 0x2f;
            AmbiguousColumnResolverresolve12 = 0x35;
            AmbiguousColumnResolverresolve4 = 0x34;
            AudioAttributesCompat = 0x6;
            AudioAttributesImpl = 0x5;
            // Zero is assigned even though it equals an int field's default, because a blank final
            // must still be assigned explicitly.
            AudioAttributesImplApi21Parcelizer = 0x0;
            AudioAttributesImplApi26 = 0x9;
            AudioAttributesImplApi26Parcelizer = 0x19;
            AudioAttributesImplBase = 0x2;
            AudioAttributesImplBaseParcelizer = 0x10;
            AutoCloser = 0x36;
            AutoCloserCompanion = 0x1;
            // Values are not unique. This field and AutoCloserCompanion both get 0x1, so a value
            // alone cannot tell which field it came from, and code must compare against the field
            // it means.
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabase = 0x1;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseattachedDbs1 = 0x0;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasedelete1 = 0x1;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseexecSQL1 = 0x0;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseinTransaction1 = 0x6;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseinsert1 = 0x8;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisDatabaseIntegrityOk1 = 0x4;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisDbLockedByCurrentThread1 = 0x7;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisReadOnly1 = 0x3;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseisWriteAheadLoggingEnabled1 = 0x2;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasemaximumSize1 = 0x9;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseneedUpgrade1 = 0x0;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepageSize1 = 0x1;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepageSize2 = 0x0;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepath1 = 0x1;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetForeignKeyConstraintsEnabled1 = 0xb;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetLocale1 = 0x7;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetMaxSqlCacheSize1 = 0x4;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasesetMaximumSize1 = 0x6;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseupdate1 = 0x5;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseversion1 = 0x3;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseversion2 = 0x8;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseyieldIfContendedSafely1 = 0x0;
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseyieldIfContendedSafely2 = 0xa;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatement = 0x9;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecute1 = 0xa;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteInsert1 = 0xb;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteSqliteStatementWithRefCount1 = 0xe;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementexecuteUpdateDelete1 = 0xd;
            AutoClosingRoomOpenHelperAutoClosingSupportSqliteStatementsimpleQueryForLong1 = 0xc;
            ComponentActivity3 = 0x3f;
            ComponentActivity4 = 0x42;
            ComponentActivity5 = 0x44;
            CoordinatorLayout = 0x60;
            EmojiCompatInitializer = 0xa;
            EmojiCompatInitializer1 = 0x4;
            Fragment5 = 0xc;
            FragmentContainerView = 0x2;
            FragmentManager6 = 0xe;
            FullLifecycleObserverAdapter = 0x2;
            GridLayoutManager = 0x3;
            IconCompat = 0x65;
            ImmLeaksCleaner = 0x45;
            Keep = 0x43;
            LambdaAutoCloserIDlpiQzGERMyiJhLp9dqH94Jfq8 = 0x5;
            LambdaAutoCloserXeo1sT4yrRJFpXIV1D3OJ8zyhr8 = 0xb;
            LambdaMenuHostHelperVnUJXnvHt4N_mEoh2slqiieT0pg = 0x6a;
            LambdaMenuHostHelperyJLrCbQs1VMDQObUI1XiFiSaTs = 0x6b;
            LambdaMultiInstanceInvalidationClientOUFtvTStWETjeJxrBwS2HtXq3VE = 0x9;
            LambdaMultiInstanceInvalidationClientat7cvPuqmY8Y6FAv2N0cZPhRid0 = 0xa;
            LambdaQueryInterceptorDatabase3nqW82Zqx2VSpCkGWAyR8NbjIM = 0xc;
            LambdaQueryInterceptorDatabase3s68izs9RCe2upmu8CDLAvlPAwI = 0x5;
            LambdaQueryInterceptorDatabase4C_ITtrC3gjVZMSZyw1Sxxv4ic4 = 0x6;
            LambdaQueryInterceptorDatabaseDioq6ZJjT472mWjAQIRwVg5bWbI = 0x2;
            LambdaQueryInterceptorDatabaseESli_ufGKTMJTbM4iCdFlNcDiE = 0x8;
            LambdaQueryInterceptorDatabaseH_SBEG9RXHaL4kIiF5ViKOQLZM = 0x3;
            LambdaQueryInterceptorDatabaseJwG54xY9OuUVdVWoxMHN3HSB5TM = 0x1;
            LambdaQueryInterceptorDatabaseLVN74JJqCqCfwEWaHRC8n0Un2m0 = 0x0;
            LambdaQueryInterceptorDatabaseouzRkg2RWZvzWqaXpn1vapooSoE = 0x9;
            LambdaQueryInterceptorDatabaserBUkojwUw7EIsqAZ40YXCOpJQkc = 0x4;
            LambdaQueryInterceptorDatabasew1qlFOxXaEnb0tz5DMFEAdIrHU = 0x7;
            LambdaQueryInterceptorDatabasexXhyjBFfIFBi3uBWfyjF_r55EDQ = 0xc;
            LambdaQueryInterceptorStatementPmi7YUr_0sVZjB_L4FDjiZZURU8 = 0xb;
            LambdaQueryInterceptorStatementQdLFHZkpmZJ_LPUgODEMde_afXU = 0xa;
            LambdaQueryInterceptorStatementRypL5WhdgLiTeBboZW8YGkMwwQ = 0xf;
            LambdaQueryInterceptorStatementsZPNtLZUec1i4RI8FPsPU8yXMwU = 0xd;
            LambdaQueryInterceptorStatementsfBXlNbXvWZ8iQIzcxh0kX5ho8 = 0x16;
            LambdaRoomTrackingLiveDataPhMGW5zFk4QWazERd2lfEeLZqW0 = 0x13;
            LambdaRoomTrackingLiveDatalxd4mQgIWH4QOUl4ygLPSFohKk = 0x11;
            LambdaTransactionExecutorAympDHYBb78s7_N_9gRsXF0sHiw = 0x12;
            LambdaoYKUZrMINTdw5KfLkCwjr82brmg = 0x10;
            Lifecycling1 = 0x7;
            LinearLayoutManager = 0x7;
            LiveDataLifecycleBoundObserver = 0x1;
            MediaBrowserCompatCustomActionResultReceiver = 0x1a;
            MediaBrowserCompatItemReceiver = 0x1b;
            MediaBrowserCompatMediaItem = 0x37;
            MediaBrowserCompatSearchResultReceiver = 0x24;
            MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 0x3d;
            MediaDescriptionCompat = 0x38;
            MediaMetadataCompat = 0x22;
            MediaSessionCompatQueueItem = 0x39;
            MediaSessionCompatResultReceiverWrapper = 0x3c;
            MediaSessionCompatToken = 0x3b;
            OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 0x46;
            ParcelableVolumeInfo = 0x3a;
            PlaybackStateCompat = 0x40;
            PlaybackStateCompatCustomAction = 0x41;
            ProcessLifecycleInitializer = 0x14;
            RatingCompat = 0x23;
            RecyclerView = 0x4;
            ReflectiveGenericLifecycleObserver = 0x2;
            RemoteActionCompat = 0x64;
            RemoteActionCompatParcelizer = 0x11;
            SavedStateHandleController = 0x7;
            SavedStateHandleController1 = 0xb;
            SearchView = 0x62;
            SingleGeneratedAdapterObserver = 0x0;
            StaggeredGridLayoutManager = 0x7;
            WindowInsetsCompatImpl = 0x68;
            WindowInsetsCompatImpl20 = 0x6;
            WindowInsetsCompatImpl21 = 0xb;
            WindowInsetsCompatImpl28 = 0x0;
            WindowInsetsCompatImpl29 = 0xa;
            WindowInsetsCompatImpl30 = 0x1;
            accessgetNO_SOLUTIONcp = 0x29;
            accessgetSqlp = 0x1;
            autoCloserlambda3 = 0x37;
            beginTransaction = 0x5;
            beginTransactionNonExclusive = 0x8;
            beginTransactionWithListener = 0x7;
            beginTransactionWithListenerNonExclusive = 0x6;
            bindBlob = 0x3;
            // Like bindBlob on the line before, this gets 0x3, which is another case of two names
            // sharing one value.
            bindDouble = 0x3;
            bindLong = 0x4;
            bindNull = 0x1;
            bindString = 0x2;
            build = 0x2e;
            clearBindings = 0x0;
            close = 0x5;
            closeDatabaseIfOpen = 0x3d;
            compareTo = 0x2c;
            compileStatement = 0x9;
            component1 = 0x1d;
            component2 = 0x28;
            considerNotify = 0xb;
            consumeDisplayCutout = 0x66;
            consumeStableInsets = 0x69;
            consumeSystemWindowInsets = 0x71;
            copy = 0x21;
            copyRootViewBounds = 0x6c;
            copyWindowDataInto = 0x6f;
            copydefault = 0x1e;
            decrementCountAndScheduleClose = 0x40;
            dfs = 0x18;
            disableWriteAheadLogging = 0x0;
            // This field and disableWriteAheadLogging on the line before both get 0x0, so the two
            // names cannot be told apart by value.
            enableWriteAheadLogging = 0x0;
            equals = 0x6d;
            execPerConnectionSQL = 0x1;
            execSQL = 0x5;
            execute = 0x7;
            executeAutoCloserlambda0 = 0x3c;
            executeInsert = 0x8;
            executeRefCountingFunction = 0x42;
            executeSqliteStatementWithRefCount = 0x4;
            executeUpdateDelete = 0x5;
            findFragmentById = 0x11;
            findFragmentByTag = 0xf;
            get = 0x5;
            getAttachedDbs = 0x1;
            getBlob = 0x0;
            getCoverageOffset = 0x2b;
            getDatabaseName = 0x0;
            getDelegate = 0x3;
            getDelegateDatabaseroom_runtime_release = 0x45;
            getDelegateOpenHelper = 0x43;
            getDisplayCutout = 0x70;
            getIndex = 0x27;
            getInsets = 0x77;
            getInsetsForType = 0x7;
            getInsetsIgnoringVisibility = 0x75;
            getLastDecrementRefCountTimeStamproom_runtime_release = 0x41;
            getMandatorySystemGestureInsets = 0x76;
            getMatches = 0x2d;
            getMaximumSize = 0x3;
            getNO_SOLUTION = 0x31;
            getName = 0x22;
            getOnAutoCloseCallbackroom_runtime_release = 0x44;
            getOverlaps = 0x32;
            getPageSize = 0x4;
            getPath = 0x2;
            getReadableDatabase = 0x4;
            getRefCountForTestroom_runtime_release = 0x1;
            getRefCountroom_runtime_release = 0x0;
            getResultIndices = 0x20;
            getResultRange = 0x1c;
            getRootStableInsets = 0x5;
            getStableInsets = 0x72;
            getSystemGestureInsets = 0x74;
            getSystemWindowInsets = 0x79;
            getTappableElementInsets = 0x7b;
            getValue = 0x8;
            getVersion = 0x8;
            getView = 0x3;
            getVisibleInsets = 0x8;
            getWritableDatabase = 0x0;
            hasActiveObservers = 0xa;
            hasObservers = 0xc;
            hashCode = 0x7a;
            inTransaction = 0x7;
            insert = 0x6;
            invoke = 0x33;
            isActive = 0x47;
            isConsumed = 0x78;
            isDatabaseIntegrityOk = 0xa;
            isDbLockedByCurrentThread = 0x9;
            isExecPerConnectionSQLSupported = 0xf;
            isLayoutSuppressed = 0x1;
            isOpen = 0xe;
            isReadOnly = 0xb;
            isRound = 0x1;
            isVisible = 0x2;
            isWriteAheadLoggingEnabled = 0xd;
            lambdaIDlpiQzGERMyiJhLp9dqH94Jfq8 = 0x3e;
            lambdaXeo1sT4yrRJFpXIV1D3OJ8zyhr8 = 0x38;
            loadReflectionField = 0x9;
            needUpgrade = 0xc;
            observe = 0xd;
            observeForever = 0x12;
            onActive = 0xf;
            onActivityCreated = 0x9;
            onActivityDestroyed = 0x6;
            onActivityPaused = 0x5;
            onActivityPostCreated = 0x6;
            onActivityPostResumed = 0x3;
            onActivityPostStarted = 0x5;
            onActivityPreCreated = 0x13;
            onActivityPreDestroyed = 0x9;
            onActivityPrePaused = 0xa;
            onActivityPreStopped = 0x8;
            onActivityResumed = 0x0;
            onActivitySaveInstanceState = 0x1;
            onActivityStarted = 0x3;
            onActivityStopped = 0x4;
            onInactive = 0xe;
            postValue = 0x10;
            query = 0x11;
            rabinKarpSearch = 0x1a;
            read = 0xf;
            registerIn = 0x4;
            removeObserver = 0x11;
            removeObservers = 0x0;
            resolve = 0x19;
            run = 0x4;
            saveBinds = 0x2;
            set = 0x2;
            setAccessibilityDelegateCompat = 0xd;
            setActionBarHideOffset = 0x5e;
            setActionBarVisibilityCallback = 0x60;
            setAdapter = 0x39;
            setAllCaps = 0x3;
            setAllowCollapse = 0x66;
            setAllowStacking = 0x4b;
            setAllowsGoneWidget = 0x4c;
            setAppSearchData = 0x67;
            setAttachListener = 0x4e;
            setAutoSizeTextTypeUniformWithConfiguration = 0x17;
            setAutoSizeTextTypeUniformWithPresetSizes = 0x0;
            setAutoSizeTextTypeWithDefaults = 0x13;
            setBackgroundDrawable = 0x1a;
            setBackgroundResource = 0x4c;
            setBaselineAligned = 0x53;
            setBaselineAlignedChildIndex = 0x51;
            setButtonDrawable = 0x10;
            setCardBackgroundColor = 0x1d;
            setCardElevation = 0x20;
            setCheckMarkDrawable = 0xf;
            setCheckable = 0x4b;
            setChecked = 0x49;
            setChildDrawingOrderCallback = 0x8;
            setClipToPadding = 0xa;
            setCollapseContentDescription = 0x1a;
            setCollapseIcon = 0x1b;
            setCollapsible = 0xd;
            setCompoundDrawables = 0x42;
            setCompoundDrawablesRelative = 0x44;
            setCompoundDrawablesRelativeWithIntrinsicBounds = 0x45;
            setCompoundDrawablesWithIntrinsicBounds = 0x49;
            setConstraintSet = 0x50;
            setContentHeight = 0x54;
            setContentId = 0x57;
            setContentInsetEndWithActions = 0x7;
            setContentInsetStartWithNavigation = 0x5;
            setContentInsetsAbsolute = 0x8;
            setContentInsetsRelative = 0x18;
            setContentPadding = 0x1f;
            setContentView = 0x3e;
            setCustomSelectionActionModeCallback = 0x18;
            setCustomView = 0x5d;
            setDebugMode = 0x39;
            setDecorPadding = 0x55;
            setDefaultActionButtonContentDescription = 0x0;
            setDelayedApplicationOfInitialState = 0x3e;
            setDelegateDatabaseroom_runtime_release = 0x0;
            setDelegateOpenHelper = 0x3;
            setDesignInformation = 0x4d;
            setDividerDrawable = 0x57;
            setDividerPadding = 0x58;
            setDpMargin = 0x4b;
            setDropDownBackgroundResource = 0x7;
            setDropDownHorizontalOffset = 0x3c;
            setDropDownVerticalOffset = 0x40;
            setDropDownWidth = 0x3b;
            setEdgeEffectFactory = 0xc;
            setElevation = 0x5c;
            setEmojiCompatEnabled = 0x8;
            setEmptyVisibility = 0x5f;
            setExpandActivityOverflowButtonContentDescription = 0x72;
            setExpandActivityOverflowButtonDrawable = 0x1;
            setExpandedActionViewsExclusive = 0x6d;
            setExpandedFormat = 0x4a;
            setFillViewport = 0x5;
            setFilterRedundantCalls = 0x5a;
            setFilters = 0x16;
            setFirstBaselineToTopHeight = 0x48;
            setFitsSystemWindows = 0x5e;
            setForceShowIcon = 0x55;
            setForeignKeyConstraintsEnabled = 0x12;
            setGravity = 0x5b;
            setGroupDividerEnabled = 0x53;
            setGuidelineBegin = 0x58;
            setGuidelineEnd = 0x5b;
            setGuidelinePercent = 0x59;
            setHasDecor = 0x48;
            setHasFixedSize = 0xb;
            setHasNonEmbeddedTabs = 0x65;
            setHideOnContentScrollEnabled = 0x61;
            setHorizontalGravity = 0x59;
            setHoverListener = 0x5c;
            setIcon = 0x51;
            setIconifiedByDefault = 0x6a;
            setId = 0x4e;
            setImageBitmap = 0x20;
            setImageDrawable = 0x1d;
            setImageLevel = 0x36;
            setImageResource = 0x37;
            setImageURI = 0x22;
            setImeOptions = 0x6b;
            setInflatedId = 0x11;
            setInitialActivityCount = 0x1;
            setInputType = 0x68;
            setInteractionEnabled = 0x40;
            setInterpolatedProgress = 0x3f;
            setItemAnimator = 0x14;
            setItemInvoker = 0x4d;
            setItemViewCacheSize = 0xf;
            setKeyListener = 0x4;
            setLastBaselineToBottomHeight = 0x46;
            setLastDecrementRefCountTimeStamproom_runtime_release = 0x1;
            setLayoutFrozen = 0xe;
            setLayoutInflater = 0x2;
            setLayoutManager = 0x12;
            setLayoutResource = 0x10;
            setLayoutTransition = 0xd;
            setLineHeight = 0x4a;
            setLocale = 0x1;
            setLogo = 0x62;
            setLogoDescription = 0x4;
            setMargin = 0x48;
            setMaxCardElevation = 0x1e;
            setMaxHeight = 0x52;
            setMaxSqlCacheSize = 0x10;
            setMaxWidth = 0x69;
            setMeasureWithLargestChildEnabled = 0x5a;
            setMenu = 0x64;
            setMenuCallbacks = 0x6f;
            setMenuPrepared = 0x63;
            setMinHeight = 0x56;
            setMinWidth = 0x53;
            setMinimumHeight = 0x23;
            setMinimumWidth = 0x21;
            setNavigationContentDescription = 0x17;
            setNavigationIcon = 0x3;
            setNavigationOnClickListener = 0x14;
            setNestedScrollingEnabled = 0x8;
            setOnApplyWindowInsetsListener = 0x12;
            setOnAutoCloseCallbackroom_runtime_release = 0x2;
            setOnCloseListener = 0x18;
            setOnConstraintsChanged = 0x55;
            setOnDismissListener = 0xd;
            setOnFitSystemWindowsListener = 0x52;
            setOnFlingListener = 0x11;
            setOnHide = 0x41;
            setOnHierarchyChangeListener = 0x5d;
            setOnInflateListener = 0x1c;
            setOnMenuItemClickListener = 0x6c;
            setOnQueryTextFocusChangeListener = 0x1c;
            setOnQueryTextListener = 0x16;
            setOnScrollChangeListener = 0x6;
            setOnScrollListener = 0x3;
            setOnSearchClickListener = 0xf;
            setOnShow = 0x42;
            setOnSuggestionListener = 0x17;
            setOptimizationLevel = 0x54;
            setOrientation = 0x5e;
            setOverflowIcon = 0x6b;
            setOverflowReserved = 0x6e;
            setOverlayMode = 0x69;
            setOverriddenInsets = 0x3;
            setPadding = 0x4f;
            setPaddingRelative = 0x36;
            setPageSize = 0x4;
            setPopupBackgroundDrawable = 0x3a;
            setPopupBackgroundResource = 0x43;
            setPopupCallback = 0x4e;
            setPopupTheme = 0x70;
            setPrecomputedText = 0x47;
            setPresenter = 0x71;
            setPreserveFocusAfterLayout = 0x0;
            setPreventCornerOverlap = 0x37;
            setPrimaryBackground = 0x59;
            setProgress = 0x3b;
            setPrompt = 0x41;
            setQuery = 0x14;
            setQueryHint = 0x10;
            setQueryRefinementEnabled = 0x15;
            setRadius = 0x38;
            setRecyclerListener = 0x2;
            setRefCountroom_runtime_release = 0x4;
            setReferencedIds = 0x51;
            setRootViewData = 0x0;
            setRootWindowInsets = 0x4;
            setScene = 0x43;
            setScrollingTouchSlop = 0x1;
            setSearchableInfo = 0x12;
            setSelected = 0x64;
            setSelector = 0x50;
            setShortcut = 0x50;
            setShowDividers = 0x61;
            setShowingForActionMode = 0x68;
            setSmoothScrollingEnabled = 0x9;
            setSplitBackground = 0x5b;
            setStableInsets = 0x7;
            setStackedBackground = 0x58;
            setState = 0x46;
            setStatusBarBackground = 0x63;
            setStatusBarBackgroundColor = 0x62;
            setStatusBarBackgroundResource = 0x61;
            setSubmitButtonEnabled = 0x11;
            setSubtitle = 0x5c;
            setSubtitleTextAppearance = 0x6;
            setSubtitleTextColor = 0x0;
            setSuggestionsAdapter = 0x13;
            setSupportAllCaps = 0xe;
            setSupportBackgroundTintList = 0x5;
            setSupportBackgroundTintMode = 0x6;
            setSupportButtonTintList = 0x19;
            setSupportButtonTintMode = 0x2;
            setSupportCheckMarkTintList = 0x1c;
            setSupportCheckMarkTintMode = 0x1e;
            setSupportCompoundDrawablesTintList = 0x12;
            setSupportCompoundDrawablesTintMode = 0x15;
            setSupportImageTintList = 0x21;
            setSupportImageTintMode = 0x38;
            setTabContainer = 0x5a;
            setTabSelected = 0x65;
            setTag = 0x4f;
            setTextAppearance = 0x14;
            setTextClassifier = 0x1f;
            setTextFuture = 0x4c;
            setTextMetricsParamsCompat = 0x4d;
            setTextSize = 0x11;
            setThreshold = 0x1;
            setTitle = 0x56;
            setTitleMargin = 0x15;
            setTitleMarginBottom = 0x13;
            setTitleMarginEnd = 0x16;
            setTitleMarginStart = 0x12;
            setTitleMarginTop = 0xe;
            setTitleOptional = 0x5f;
            setTitleTextAppearance = 0xf;
            setTitleTextColor = 0x19;
            setTransition = 0x44;
            setTransitionDuration = 0x47;
            setTransitionListener = 0x45;
            setTransitionState = 0x49;
            setTransitioning = 0x57;
            setType = 0x4a;
            setTypeface = 0x4f;
            setUiOptions = 0x6a;
            setUseCompatPadding = 0x3c;
            setVersion = 0x0;
            setVerticalGravity = 0x5f;
            setViewCacheExtension = 0x6;
            setVisibility = 0x52;
            setWeightSum = 0x60;
            setWindowCallback = 0x66;
            setWindowTitle = 0x67;
            setWriteAheadLoggingEnabled = 0x2;
            simpleQueryForLong = 0x6;
            simpleQueryForString = 0x9;
            suppressLayout = 0x8;
            toString = 0x26;
            update = 0x3;
            valueOf = 0x3d;
            values = 0x3a;
            write = 0xe;
            yieldIfContendedSafely = 0xa;
            // An array initializer builds a new int[] holding these elements in the order written.
            // The order is part of the value, so any code that indexes into the array depends on
            // it staying as written.
            IconCompatParcelizer = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968624, 2130968625, 2130968657, 2130968658, 2130968659, 2130968731, 2130968837, 2130968838,
                    2130968910, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984,
                    2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993,
                    2130968994, 2130968995, 2130968996, 2130969015, 2130969111, 2130969112, 2130969113, 2130969114,
                    2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                    2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                    2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
                    2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                    2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
                    2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
                    2130969164, 2130969165, 2130969166, 2130969169, 2130969173, 2130969275, 2130969276, 2130969319,
                    2130969326, 2130969331, 2130969343, 2130969344, 2130969345, 2130969584, 2130969586, 2130969588,
                    2130969613};
            // Each array is built on its own, so this array and the one above stay separate
            // objects even though they share many elements. Editing one list here does not change
            // the other.
            AudioAttributesCompatParcelizer = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
                    16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
                    16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
                    2130968657, 2130968658, 2130968659, 2130968731, 2130968768, 2130968769, 2130968770, 2130968771,
                    2130968772, 2130968834, 2130968837, 2130968838, 2130968978, 2130968979, 2130968980, 2130968981,
                    2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
                    2130968990, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130969015, 2130969103,
                    2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
                    2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                    2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
                    2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
                    2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158, 2130969159,
                    2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169,
                    2130969170, 2130969173};
            // A two-element array: index 0 holds 2130968840 and index 1 holds 2130969330, and
            // these are its only valid positions.
            setActivityChooserModel = new int[]{2130968840, 2130969330};
            setProvider = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968624, 2130968625, 2130968657, 2130968658, 2130968659, 2130968731, 2130968837, 2130968910,
                    2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
                    2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994,
                    2130968995, 2130968996, 2130969015, 2130969111, 2130969112, 2130969113, 2130969117, 2130969121,
                    2130969122, 2130969123, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                    2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969140, 2130969145,
                    2130969146, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                    2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
                    2130969165, 2130969166, 2130969169, 2130969173, 2130969275, 2130969276, 2130969277, 2130969319,
                    2130969326, 2130969331, 2130969343, 2130969344, 2130969345, 2130969584, 2130969586, 2130969588,
                    2130969613};
            setIconified = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                    16843840, 2130968624, 2130968625, 2130968657, 2130968658, 2130968659, 2130968731, 2130968833,
                    2130968837, 2130968838, 2130968898, 2130968910, 2130968978, 2130968979, 2130968980, 2130968981,
                    2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
                    2130968990, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130969015, 2130969111,
                    2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                    2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
                    2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
                    2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153,
                    2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
                    2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969173, 2130969275, 2130969276,
                    2130969319, 2130969326, 2130969331, 2130969345, 2130969586, 2130969588};
            inset = new int[]{2130968633, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884,
                    2130968886, 2130968887, 2130968888, 2130969240};
            isTypeVisible = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130968878, 2130969011, 2130969275, 2130969277, 2130969584,
                    2130969586, 2130969588};
            CompositeGeneratedAdaptersObserver = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130968878, 2130969011, 2130969275, 2130969277, 2130969586,
                    2130969588, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621};
            setValue = new int[]{2130968878, 2130968910, 2130969011, 2130969090, 2130969277, 2130969319, 2130969321,
                    2130969322, 2130969323, 2130969324, 2130969406, 2130969586};
            AudioAttributesImplApi21 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968878, 2130969011, 2130969275, 2130969277, 2130969586,
                    2130969588, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620};
            setRecycledViewPool = new int[]{2130969011, 2130969277, 2130969278, 2130969279, 2130969293, 2130969295,
                    2130969296, 2130969590, 2130969591, 2130969592, 2130969610, 2130969611, 2130969612};
            LambdaMultiInstanceInvalidationClientcallback1YbA_oLvwgwIT6Ag3393Mj03vfc = new int[]{16842948, 16842996,
                    16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968657, 2130968658,
                    2130968659, 2130968731, 2130968837, 2130968838, 2130969015, 2130969111, 2130969112, 2130969113,
                    2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
                    2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
                    2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                    2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969146,
                    2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
                    2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
                    2130969164, 2130969165, 2130969166, 2130969169, 2130969173, 2130969232, 2130969236, 2130969241,
                    2130969245};
            incrementCountAndEnsureDbIsOpen = new int[]{2130968624, 2130968625, 2130968910, 2130969274, 2130969276,
                    2130969319, 2130969343, 2130969344, 2130969345, 2130969586};
            // Another two-element array, so only indexes 0 and 1 are valid.
            init = new int[]{2130969294, 2130969297};
            setAutoCloseCallback = new int[]{2130968628, 2130968877, 2130969103, 2130969252, 2130969275, 2130969399};
            AutoClosingRoomOpenHelper = new int[]{2130968893, 2130969104};
            delete = new int[]{2130968782, 2130969483};
            endTransaction = new int[]{2130968634, 2130968907, 2130968908, 2130968909, 2130969176, 2130969228,
                    2130969235, 2130969280, 2130969288, 2130969299, 2130969366, 2130969416, 2130969417, 2130969418,
                    2130969419, 2130969420, 2130969572, 2130969573, 2130969574};
            pokeOpen = new int[]{16842972, 16843551, 2130969145, 2130969275, 2130969613};
            setTransactionSuccessful = new int[]{16842960, 2130968839};
            // A one-element array: only index 0 is valid, and reading index 1 throws
            // ArrayIndexOutOfBoundsException.
            setMaximumSize = new int[]{2130968895};
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabaseexecSQL2 = new int[]{16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969584};
            AutoClosingRoomOpenHelperAutoClosingSupportSQLiteDatabasepokeOpen1 = new int[]{16842960, 2130968641,
                    2130968835, 2130968836, 2130968923, 2130969104, 2130969272, 2130969319, 2130969424, 2130969585,
                    2130969587};
            accessdoBinds = new int[]{2130968839, 2130969360, 2130969361, 2130969362, 2130969363};
            doBinds = new int[]{16842960, 2130968576, 2130968577, 2130968781, 2130968923, 2130969046, 2130969047,
                    2130969272, 2130969277, 2130969298, 2130969319, 2130969387, 2130969585, 2130969602, 2130969609};
            // Like setMaximumSize, this array holds a single element, so its length is 1.
            AutoClosingRoomOpenHelperKeepAliveCursor = new int[]{2130968834};
        }
    }

    /**
     * Holds two int fields that are set in this class's own static initializer. The private
     * constructor means other classes cannot create an instance, so the fields are read only as
     * statics.
     */
    public static final class string {
        public static final int AudioAttributesCompatParcelizer;
        public static final int write;

        static {
            // Like the styleable values, these are assigned when the class initializes, so the
            // first read of either field runs this block. Running it does not initialize
            // styleable.
            AudioAttributesCompatParcelizer = 0x7f090231;
            write = 0x7f0903db;
        }

        /**
         * Declared private, so no code outside this class can create an instance of the holder.
         */
        private string() {
        }
    }
}
