package cn.soltafen.dc.deviceagent;

public final class R {
	public R() {
	}

	/**
	 * Has only a constructor and defines no attribute ids.
	 */
	public static final class attr {
		public attr() {
		}
	}

	public static final class drawable {
		/**
		 * Static but not final, so the value is not inlined into callers.
		 */
		public static int ic_launcher = 0x7f020000;
	}

	public static final class string {
		/**
		 * Static but not final, so the value is not inlined into callers.
		 */
		public static int app_name = 0x7f030000;
	}

	public static final class style {
		/**
		 * Both ids are static but not final, so they are not inlined.
		 */
		public static int AppBaseTheme = 0x7f040000;
		public static int AppTheme = 0x7f040001;
	}
}
