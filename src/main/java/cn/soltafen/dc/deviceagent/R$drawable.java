package cn.soltafen.dc.deviceagent;

public final class R$drawable {
    /**
     * Static but not final, so the value is not inlined into callers.
     */
    public static int ic_launcher = 0x7f020000;
}
