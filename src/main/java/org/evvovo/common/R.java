package org.evvovo.common;

public final class R {
    private R() {}

	public static final class anim {
        public static final int fade_in = 2130772000;
        public static final int fade_out = 2130772001;

        private anim() {}
    }

    public static final class attr {
        public static final int columnWidth = 2130903367;
        public static final int dpadRecyclerViewChildAlignmentFraction = 2130903467;
        public static final int dpadRecyclerViewChildAlignmentFractionEnabled = 2130903468;
        public static final int dpadRecyclerViewChildAlignmentOffset = 2130903469;
        public static final int dpadRecyclerViewFocusOutBack = 2130903470;
        public static final int dpadRecyclerViewFocusOutFront = 2130903471;
        public static final int dpadRecyclerViewFocusOutSideBack = 2130903472;
        public static final int dpadRecyclerViewFocusOutSideFront = 2130903473;
        public static final int dpadRecyclerViewFocusableDirection = 2130903474;
        public static final int dpadRecyclerViewLoopDirection = 2130903475;
        public static final int dpadRecyclerViewParentAlignmentEdge = 2130903476;
        public static final int dpadRecyclerViewParentAlignmentFraction = 2130903477;
        public static final int dpadRecyclerViewParentAlignmentFractionEnabled = 2130903478;
        public static final int dpadRecyclerViewParentAlignmentOffset = 2130903479;
        public static final int dpadRecyclerViewParentAlignmentPreferKeylineOverEdge = 2130903480;
        public static final int dpadRecyclerViewSmoothFocusChangesEnabled = 2130903481;
        public static final int dpadRecyclerViewStyle = 2130903482;
        public static final int duplicateTabViewState_lbt = 2130903502;
        public static final int focusMemoryEnabled_lbt = 2130903609;
        public static final int focusOutEnabled_lbt = 2130903610;
        public static final int focusOutEnd = 2130903611;
        public static final int focusOutFront = 2130903612;
        public static final int focusOutSideEnd = 2130903613;
        public static final int focusOutSideStart = 2130903614;
        public static final int horizontalMargin = 2130903708;
        public static final int isLeanbackMode_lbt = 2130903740;
        public static final int keyEventEnabled_lbt = 2130903776;
        public static final int lb_borderAnimEnable = 2130903858;
        public static final int lb_bringChildToFrontWhenRequestFocus = 2130903859;
        public static final int lb_duplicateChildrenBringToFront = 2130903860;
        public static final int lb_focusMemoryEnable = 2130903861;
        public static final int lb_focusMemoryStateType = 2130903862;
        public static final int numberOfColumns = 2130904023;
        public static final int numberOfRows = 2130904024;
        public static final int recyclerViewStyle = 2130904127;
        public static final int rowHeight = 2130904147;
        public static final int rv_dispatchKeyEventOnScrolling_bas = 2130904152;
        public static final int rv_enableFocusMemory_bas = 2130904153;
        public static final int rv_focusMemoryStateType_bas = 2130904154;
        public static final int touchEnabled_lbt = 2130904529;
        public static final int verticalMargin = 2130904559;

        private attr() {}
    }

    public static final class color {
        public static final int color_000000 = 2131034159;
        public static final int color_ffffff = 2131034216;

        private color() {}
    }

    public static final class drawable {
        public static final int border_highlight = 2131165325;
        public static final int dialog_loading = 2131165339;

        private drawable() {}
    }

    public static final class id {
        public static final int activated = 2131296337;
        public static final int circular = 2131296401;
        public static final int continuous = 2131296443;
        public static final int dialog_loading_view = 2131296488;
        public static final int max = 2131296736;
        public static final int min = 2131296750;
        public static final int min_max = 2131296751;
        public static final int none = 2131296798;
        public static final int progressBar1 = 2131296859;
        public static final int selected = 2131296909;
        public static final int shake_x_anim_tag_bas = 2131296913;
        public static final int shake_y_anim_tag_bas = 2131296914;
        public static final int standard = 2131296942;
        public static final int tipTextView = 2131297008;
        public static final int wrap_content = 2131297155;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_loading = 2131492931;

        private layout() {}
    }

    public static final class mipmap {
        public static final int dialog_loading_img = 2131623941;
        public static final int img_head = 2131623995;
        public static final int img_live_default = 2131623996;
        public static final int live_default_block_frame_small = 2131624000;

        private mipmap() {}
    }

    public static final class string {
        public static final int http_data_explain_error = 2131820673;
        public static final int http_network_error = 2131820674;
        public static final int http_request_cancel = 2131820675;
        public static final int http_response_error = 2131820676;
        public static final int http_response_md5_error = 2131820677;
        public static final int http_response_null_body = 2131820678;
        public static final int http_server_error = 2131820679;
        public static final int http_server_out_time = 2131820680;
        public static final int http_token_error = 2131820681;
        public static final int loading = 2131820723;

        private string() {}
    }

    public static final class style {
        public static final int PopWindowAnimStyle = 2131886407;
        public static final int dialog_theme_transparent = 2131887340;

        private style() {}
    }

    public static final class styleable {
        public static final int[] DpadRecyclerView = {android.R.attr.gravity, android.R.attr.focusable, android.R.attr.focusableInTouchMode, android.R.attr.fadingEdgeLength, R.attr.dpadRecyclerViewChildAlignmentFraction, R.attr.dpadRecyclerViewChildAlignmentFractionEnabled, R.attr.dpadRecyclerViewChildAlignmentOffset, R.attr.dpadRecyclerViewFocusOutBack, R.attr.dpadRecyclerViewFocusOutFront, R.attr.dpadRecyclerViewFocusOutSideBack, R.attr.dpadRecyclerViewFocusOutSideFront, R.attr.dpadRecyclerViewFocusableDirection, R.attr.dpadRecyclerViewLoopDirection, R.attr.dpadRecyclerViewParentAlignmentEdge, R.attr.dpadRecyclerViewParentAlignmentFraction, R.attr.dpadRecyclerViewParentAlignmentFractionEnabled, R.attr.dpadRecyclerViewParentAlignmentOffset, R.attr.dpadRecyclerViewParentAlignmentPreferKeylineOverEdge, R.attr.dpadRecyclerViewSmoothFocusChangesEnabled};
        public static final int DpadRecyclerView_android_fadingEdgeLength = 3;
        public static final int DpadRecyclerView_android_focusable = 1;
        public static final int DpadRecyclerView_android_focusableInTouchMode = 2;
        public static final int DpadRecyclerView_android_gravity = 0;
        public static final int DpadRecyclerView_dpadRecyclerViewChildAlignmentFraction = 4;
        public static final int DpadRecyclerView_dpadRecyclerViewChildAlignmentFractionEnabled = 5;
        public static final int DpadRecyclerView_dpadRecyclerViewChildAlignmentOffset = 6;
        public static final int DpadRecyclerView_dpadRecyclerViewFocusOutBack = 7;
        public static final int DpadRecyclerView_dpadRecyclerViewFocusOutFront = 8;
        public static final int DpadRecyclerView_dpadRecyclerViewFocusOutSideBack = 9;
        public static final int DpadRecyclerView_dpadRecyclerViewFocusOutSideFront = 10;
        public static final int DpadRecyclerView_dpadRecyclerViewFocusableDirection = 11;
        public static final int DpadRecyclerView_dpadRecyclerViewLoopDirection = 12;
        public static final int DpadRecyclerView_dpadRecyclerViewParentAlignmentEdge = 13;
        public static final int DpadRecyclerView_dpadRecyclerViewParentAlignmentFraction = 14;
        public static final int DpadRecyclerView_dpadRecyclerViewParentAlignmentFractionEnabled = 15;
        public static final int DpadRecyclerView_dpadRecyclerViewParentAlignmentOffset = 16;
        public static final int DpadRecyclerView_dpadRecyclerViewParentAlignmentPreferKeylineOverEdge = 17;
        public static final int DpadRecyclerView_dpadRecyclerViewSmoothFocusChangesEnabled = 18;
        public static final int[] FocusMemoryView = {R.attr.lb_focusMemoryEnable, R.attr.lb_focusMemoryStateType};
        public static final int FocusMemoryView_lb_focusMemoryEnable = 0;
        public static final int FocusMemoryView_lb_focusMemoryStateType = 1;
        public static final int[] LeanbackLayout = {R.attr.lb_borderAnimEnable, R.attr.lb_bringChildToFrontWhenRequestFocus, R.attr.lb_duplicateChildrenBringToFront, R.attr.lb_focusMemoryEnable, R.attr.lb_focusMemoryStateType};
        public static final int LeanbackLayout_lb_borderAnimEnable = 0;
        public static final int LeanbackLayout_lb_bringChildToFrontWhenRequestFocus = 1;
        public static final int LeanbackLayout_lb_duplicateChildrenBringToFront = 2;
        public static final int LeanbackLayout_lb_focusMemoryEnable = 3;
        public static final int LeanbackLayout_lb_focusMemoryStateType = 4;
        public static final int[] LeanbackRecyclerView = {R.attr.focusOutEnabled_lbt, R.attr.rv_dispatchKeyEventOnScrolling_bas, R.attr.rv_enableFocusMemory_bas, R.attr.rv_focusMemoryStateType_bas};
        public static final int LeanbackRecyclerView_focusOutEnabled_lbt = 0;
        public static final int LeanbackRecyclerView_rv_dispatchKeyEventOnScrolling_bas = 1;
        public static final int LeanbackRecyclerView_rv_enableFocusMemory_bas = 2;
        public static final int LeanbackRecyclerView_rv_focusMemoryStateType_bas = 3;
        public static final int[] LeanbackTabLayout = {R.attr.duplicateTabViewState_lbt, R.attr.focusMemoryEnabled_lbt, R.attr.focusOutEnabled_lbt, R.attr.isLeanbackMode_lbt};
        public static final int LeanbackTabLayout_duplicateTabViewState_lbt = 0;
        public static final int LeanbackTabLayout_focusMemoryEnabled_lbt = 1;
        public static final int LeanbackTabLayout_focusOutEnabled_lbt = 2;
        public static final int LeanbackTabLayout_isLeanbackMode_lbt = 3;
        public static final int[] LeanbackViewPager = {R.attr.focusOutEnabled_lbt, R.attr.keyEventEnabled_lbt, R.attr.touchEnabled_lbt};
        public static final int LeanbackViewPager_focusOutEnabled_lbt = 0;
        public static final int LeanbackViewPager_keyEventEnabled_lbt = 1;
        public static final int LeanbackViewPager_touchEnabled_lbt = 2;
        public static final int[] lbBaseGridView = {android.R.attr.gravity, android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing, R.attr.focusOutEnd, R.attr.focusOutFront, R.attr.focusOutSideEnd, R.attr.focusOutSideStart, R.attr.horizontalMargin, R.attr.verticalMargin};
        public static final int lbBaseGridView_android_gravity = 0;
        public static final int lbBaseGridView_android_horizontalSpacing = 1;
        public static final int lbBaseGridView_android_verticalSpacing = 2;
        public static final int lbBaseGridView_focusOutEnd = 3;
        public static final int lbBaseGridView_focusOutFront = 4;
        public static final int lbBaseGridView_focusOutSideEnd = 5;
        public static final int lbBaseGridView_focusOutSideStart = 6;
        public static final int lbBaseGridView_horizontalMargin = 7;
        public static final int lbBaseGridView_verticalMargin = 8;
        public static final int[] lbHorizontalGridView = {R.attr.numberOfRows, R.attr.rowHeight};
        public static final int lbHorizontalGridView_numberOfRows = 0;
        public static final int lbHorizontalGridView_rowHeight = 1;
        public static final int[] lbVerticalGridView = {R.attr.columnWidth, R.attr.numberOfColumns};
        public static final int lbVerticalGridView_columnWidth = 0;
        public static final int lbVerticalGridView_numberOfColumns = 1;

        private styleable() {}
    }
}
