package cn.soltafen.dc.deviceagent;

public final class R {
	public R() {
	}
}
