/*
 * Multi-type adapter for the home menu. getItemType maps each MenuItem's type field to a view
 * type, the two registered providers render the rows, and MenuDiffCallback decides how
 * setDiffNewData updates them.
 */
package home;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import app.reportwork.ReportEntryAdapter;

import report.TitleMenuProvider;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

/** 主界面菜单列表的适配器，多类型布局 */
public final class MenuAdapter extends BaseProviderMultiAdapter {

	/** 使用 MenuDiffCallback 实现 MenuItem 的比较 */
	public static final class MenuDiffCallback extends DiffUtil.ItemCallback<MenuItem> {

		/** 比较两个列表项的内容是否相同 */
		@Override
		public boolean areContentsTheSame(MenuItem oldItem, MenuItem newItem) {
			return Intrinsics.areEqual(oldItem, newItem);
		}

		/** 比较两个列表项是否为同一个对象 */
		@Override
		public boolean areItemsTheSame(MenuItem oldItem, MenuItem newItem) {
			// Identity comparison: MenuBuilder creates fresh MenuItem objects on every load, so no
			// old item matches a new one and each refresh replaces every row.
			return oldItem == newItem;
		}
	}

	public MenuAdapter() {
		super(null);
		addItemProvider(new ReportEntryAdapter(1));
		addItemProvider(new TitleMenuProvider(1));
		setDiffCallback(new MenuDiffCallback());
	}

	/** 获取某个位置的 MenuItem 类型 */
	@Override
	public final int getItemType(List items, int pos) {
		Intrinsics.checkNotNullParameter(items, "data");
		// Every element must be a MenuItem and pos must be in range; MenuBuilder gives headers 0
		// and entries 1.
		return ((MenuItem) items.get(pos)).type;
	}
}
