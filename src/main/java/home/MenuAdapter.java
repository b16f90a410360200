package home;

import java.util.List;

import androidx.recyclerview.widget.t_2;

import app.reportwork.ReportEntryAdapter;

import report.TitleMenuProvider;

import v.h_2;

import v2.f_2;

/** 主界面菜单列表的适配器，多类型布局 */
public final class MenuAdapter extends f_2 {

	/** 使用 MenuDiffCallback 实现 MenuItem 的比较 */
	public static final class MenuDiffCallback extends t_2.e_2 {

		/** 比较两个列表项的内容是否相同 */
		@Override
		public boolean a(Object oldItem, Object newItem) {
			// Content check for the diff: the items count as unchanged only when this returns
			// true, which decides whether a row is redrawn.
			return h_2.b((MenuItem) oldItem, (MenuItem) newItem);
		}

		/** 比较两个列表项是否为同一个对象 */
		@Override
		public boolean b(Object oldItem, Object newItem) {
			return (MenuItem) oldItem == (MenuItem) newItem;
		}
	}

	public MenuAdapter() {
		super(null, 1, null);
		f0(new ReportEntryAdapter(1));
		f0(new TitleMenuProvider(1));
		b0(new MenuDiffCallback());
	}

	/** 获取某个位置的 MenuItem 类型 */
	@Override
	public final int h0(List items, int pos) {
		h_2.g(items, "data");
		// 0 marks a group title and 1 a menu entry; HomeFragment's span lookup tests for 0.
		return ((MenuItem) items.get(pos)).type;
	}
}
