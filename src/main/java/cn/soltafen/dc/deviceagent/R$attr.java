package cn.soltafen.dc.deviceagent;

/**
 * Has only a constructor and defines no attribute ids.
 */
public final class R$attr {
    public R$attr() {
    }
}
