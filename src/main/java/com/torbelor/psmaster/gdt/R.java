package com.torbelor.psmaster.gdt;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0f0036;

        private string() {
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 0x7f120002;

        private xml() {
        }
    }
}
