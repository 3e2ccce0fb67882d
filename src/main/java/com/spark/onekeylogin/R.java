package com.spark.onekeylogin;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int backbutton = 2131165284;

		public static final int loading = 2131165316;

		public static final int login_btn_bg2 = 2131165317;

		public static final int onekey_login = 2131165359;
	}

	public static final class id {
		private id() {
		}

		public static final int headerimageView = 2131230927;

		public static final int imageButton = 2131230941;
	}

	public static final class layout {
		private layout() {
		}

		public static final int bottoms = 2131427361;
	}

}
