package com.galviria.instacropper;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int instacropper_crop_color = 2131099808;
        public static int instacropper_cropper_background = 2131099809;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_instacropper_crop = 2131230959;
    }

    public static final class id {
        private id() {}
        public static int instacropper = 2131362344;
        public static int menu_crop = 2131362441;
    }

    public static final class layout {
        private layout() {}
        public static int activity_instacropper = 2131558433;
    }

    public static final class menu {
        private menu() {}
        public static int menu_instacropper = 2131689477;
    }

    public static final class string {
        private string() {}
        public static int instacropper_crop = 2131951827;
        public static int instacropper_title = 2131951828;
    }

    public static final class style {
        private style() {}
        public static int InstaCropper = 2132017464;
    }
}
