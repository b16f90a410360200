// Stand-in for Huawei HMS Scan Kit, which no registry here serves: options for ScanUtil.buildBitmap
// (the defaults: black code on white).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int bitmapColor = 0xFF000000;
    public final int bitmapBackgroundColor = 0xFFFFFFFF;

    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
