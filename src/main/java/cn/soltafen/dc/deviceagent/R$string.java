package cn.soltafen.dc.deviceagent;

public final class R$string {
    /**
     * Static but not final, so the value is not inlined into callers.
     */
    public static int app_name = 0x7f030000;
}
