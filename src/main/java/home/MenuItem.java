/*
 * Immutable row model for the home menu. Type 0 rows are section headers with only a title; type 1
 * rows also carry a subtitle, an icon resource, a target Activity class and optional extras.
 * equals, hashCode and toString cover all six fields, and MenuAdapter's diff uses equals to
 * compare contents.
 */
package home;

import android.os.Bundle;

import accountmanager.HashUtils;

import kotlin.jvm.internal.Intrinsics;

/** 菜单列表 RecyclerView 的一项内容的数据封装类 */
public final class MenuItem {
	public final int icon;
	public final Bundle bundle;
	public final Class<?> clazz;
	public final String title;
	public final int type;
	public final String subTitle;

	/** MenuItem 的工厂类，创建 type 为 1 的菜单项 */
	public static final class MenuItemFactory {
		/**
		 * Shortcut for an entry row with no extras.
		 */
		public static MenuItem create(String title, String subTitle, int icon, Class clazz) {
			return new MenuItem(1, title, subTitle, icon, clazz, null);
		}
	}
	public static final MenuItemFactory FACTORY = new MenuItemFactory();

	/** 菜单项：type 为 0 时是分组标题，为 1 时是带图标和跳转界面 clazz、参数 bundle 的菜单 */
	public MenuItem(int type, String title, String subTitle, int icon, Class<?> clazz, Bundle bundle) {
		this.type = type;
		this.title = title;
		this.subTitle = subTitle;
		this.icon = icon;
		this.clazz = clazz;
		this.bundle = bundle;
	}

	/** 判断两个 MenuItem 是否相同 */
	public final boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (!(obj instanceof MenuItem)) { return false; }
		MenuItem that = (MenuItem) obj;
		if (type != that.type) { return false; }
		if (!Intrinsics.areEqual(title, that.title)) { return false; }
		if (!Intrinsics.areEqual(subTitle, that.subTitle)) { return false; }
		if (icon != that.icon) { return false; }
		if (!Intrinsics.areEqual(clazz, that.clazz)) { return false; }
		// Bundle does not override equals, so two items match here only when they share the same
		// Bundle instance or both have none.
		if (!Intrinsics.areEqual(bundle, that.bundle)) { return false; }
		return true;
	}

	/** 计算当前 MenuItem 的哈希值 */
	public final int hashCode() {
		int typeHash = type;
		// The hash starts from type and folds in title through HashUtils.combineHash. Each later
		// field is added in a multiply-by-31 step, with a null field adding 0.
		int titleHash = HashUtils.combineHash(title, typeHash * 31, 31);
		int iconHash = ((titleHash + (subTitle == null ? 0 : subTitle.hashCode())) * 31 + icon) * 31;
		int result = iconHash + (clazz == null ? 0 : clazz.hashCode());
		return result * 31 + (bundle == null ? 0 : bundle.hashCode());
	}

	/** 把当前 MenuItem 转换为字符串 */
	public final String toString() {
		// A header prints as MenuItem(type=0, title=..., subTitle=null, icon=0, clazz=null,
		// bundle=null).
		StringBuilder sb = new StringBuilder("MenuItem(type=");
		sb.append(type);
		sb.append(", title=");
		sb.append(title);
		sb.append(", subTitle=");
		sb.append(subTitle);
		sb.append(", icon=");
		sb.append(icon);
		sb.append(", clazz=");
		sb.append(clazz);
		sb.append(", bundle=");
		sb.append(bundle);
		sb.append(')');
		return sb.toString();
	}
}
