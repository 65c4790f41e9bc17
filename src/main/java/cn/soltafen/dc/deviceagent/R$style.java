package cn.soltafen.dc.deviceagent;

public final class R$style {
    /**
     * Both ids are static but not final, so they are not inlined.
     */
    public static int AppBaseTheme = 0x7f040000;
    public static int AppTheme = 0x7f040001;
}
