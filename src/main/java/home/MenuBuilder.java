/*
 * Success callback for the account request that turns the signed-in account's permissions into the
 * home menu. It hides the loading dialog, then walks three sections in a fixed order: production,
 * supply chain and order management. For each section it collects the permitted entries in a
 * scratch list and adds that section's header only when the section has entries. The finished flat
 * list of headers and entries goes to the fragment's adapter through setDiffNewData.
 */
package home;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;

import com.renberia.lib.account.AccountInfo;
import com.renberia.module.mes.report.BackWorkActivity;
import com.renberia.module.mes.report.CancelWorkActivity;
import com.renberia.module.mes.report.ReportStatisticsActivity;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.report.StartWorkActivity;
import com.renberia.module.mes.work.SearchWorkOrderActivity;
import com.renberia.module.scm.order.OrderAddActivity;
import com.renberia.module.scm.order.OrderSearchActivity;
import com.renberia.module.scm.supply.AddMaterialActivity;
import com.renberia.module.scm.supply.BusinessActivity;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.MaterialQueryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.PurchaseActivity;
import com.renberia.report.ui.quality.BadStatisticsActivity;
import com.renberia.report.ui.quality.MiroZaActivity;
import com.renberia.report.ui.quality.QualityTestingActivity;
import com.renberia.report.ui.step.StepCancelActivity;
import com.renberia.report.ui.step.StepCompleteActivity;
import com.renberia.report.ui.workorder.MyTaskActivity;
import com.renberia.report.R;
import com.renberia.report.ui.web.WebActivity;

import java.util.ArrayList;

import accountmanager.AccountManager;

import app.loading.LoadingDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;


/** 获取账号信息成功时的回调函数 */
public final class MenuBuilder extends Lambda implements Function1 {
	/** 主界面请求账号信息，成功后加载菜单列表 */
	public MenuBuilder(HomeFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	public final HomeFragment fragment;

	/** 关闭加载框，并根据账号权限生成菜单列表 */
	@Override
	public final Object invoke(Object obj) {
		// The AccountInfo is only null-checked; permissions are read from the AccountManager
		// singleton instead.
		AccountInfo accountInfo = (AccountInfo) obj;
		Intrinsics.checkNotNullParameter(accountInfo, "it");
		// The dialog is dismissed before the adapter check, so it closes even when listAdapter
		// turns out to be unset.
		LoadingDialogFragment.helper.dismissInFragment(fragment);
		MenuAdapter listAdapter = fragment.listAdapter;
		if (listAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
			throw null;
		}
		// items is the final flat list. thisMenu gathers one section at a time and is cleared
		// after each flush, so the next section starts empty.
		ArrayList items = new ArrayList();
		ArrayList thisMenu = new ArrayList(); // 临时菜单，只用于当前分组

		final AccountManager am = AccountManager.instance;
		// hasAnyPermission admits the entry when either permission is held; every other check here
		// needs its single named permission.
		if (am.hasAnyPermission("mes:report:start", "workOrder:start")) {
			thisMenu.add(new MenuItem(1, "工序上工", "START", R.drawable.home_menu_start, StartWorkActivity.class, null));
		}
		if (am.hasPermission("workOrder:gxBack")) {
			thisMenu.add(new MenuItem(1, "取消上工", "CANCEL", R.drawable.home_menu_cancel, CancelWorkActivity.class, null));
		}
		if (am.hasAnyPermission("workOrder:reportButton", "mes:report")) {
			thisMenu.add(new MenuItem(1, "扫码报工", "REPORT", R.drawable.home_menu_report, ReportWorkActivity.class, null));
		}
		if (am.hasPermission("workOrder:bgBack")) {
			thisMenu.add(new MenuItem(1, "回退报工", "RETURN", R.drawable.home_menu_return, BackWorkActivity.class, null));
		}
		if (am.hasPermission("workOrder:stepComplete")) {
			thisMenu.add(new MenuItem(1, "工序完成", "STEP COMPLETE", R.drawable.home_menu_step_complete, StepCompleteActivity.class, null));
		}
		if (am.hasPermission("workOrder:stepCancel")) {
			thisMenu.add(new MenuItem(1, "取消完成", "CANCEL STEP", R.drawable.home_menu_step_cancel, StepCancelActivity.class, null));
		}
		if (am.hasPermission("mes:report:check")) {
			thisMenu.add(new MenuItem(1, "报工质检", "QT", R.drawable.home_menu_qt, QualityTestingActivity.class, null));
		}
		if (am.hasPermission("workOrder:report:outgoods")) {
			thisMenu.add(new MenuItem(1, "工单查询", "SEARCH", R.drawable.home_menu_search, SearchWorkOrderActivity.class, null));
		}
		// One permission adds two entries here, both built by the factory with no bundle.
		if (am.hasPermission("mes:myReport:index")) {
			thisMenu.add(MenuItem.MenuItemFactory.create("报工统计", "STAFF", R.drawable.home_menu_staff, ReportStatisticsActivity.class));
			thisMenu.add(MenuItem.MenuItemFactory.create("报废返修", "NG&RE", R.drawable.home_menu_ng_re, BadStatisticsActivity.class));
		}
		if (am.hasPermission("mes:reportForm:rejectsReason")) {
			thisMenu.add(new MenuItem(1, "不良原因", "MIROZA", R.drawable.home_menu_bad, MiroZaActivity.class, null));
		}
		// The analysis entry opens WebActivity with a bundle whose "url" key holds the base URI.
		// encodedPath replaces that URI's path with mesGeneral rather than appending to it.
		// appendQueryParameter then adds isMiniapp=true and getTokenOrEmpty's value as
		// Authorization, encoding each value.
		if (am.hasPermission("mes:index")) {
			Bundle bundle = new Bundle();
			String url = Uri.parse("https://mes.example/prod-api/").buildUpon().encodedPath("mesGeneral")
				.appendQueryParameter("isMiniapp", "true").appendQueryParameter("Authorization", am.getTokenOrEmpty())
				.build().toString();
			Intrinsics.checkNotNullExpressionValue(url, "uriBuilder.build().toString()");
			bundle.putString("url", url);
			thisMenu.add(new MenuItem(1, "统计分析", "ANALYSIS", R.drawable.home_menu_analysis, WebActivity.class, bundle));
		}
		// The same mes:index permission also adds the task entry, so these two entries always
		// appear together.
		if (am.hasPermission("mes:index")) {
			thisMenu.add(new MenuItem(1, "工单任务", "Work order task", R.drawable.home_menu_assign, MyTaskActivity.class, null));
		}
		// Example: an account holding only workOrder:gxBack and order:query:index yields four
		// rows: the production header, the cancel-work entry, the order management header and the
		// order query entry; the supply chain section adds nothing.
		if (!thisMenu.isEmpty()) {
			items.add(new MenuItem(0, "生产", null, 0, null, null));
			items.addAll(thisMenu);
			thisMenu.clear();
		}

		// Supply chain entries; the inventory, material query and add material entries reuse icons
		// from other entries.
		if (am.hasPermission("scm:storage:in")) {
			thisMenu.add(new MenuItem(1, "仓库入库", "INBOUND", R.drawable.home_menu_inbound, InBoundActivity.class, null));
		}
		if (am.hasPermission("scm:storage:out")) {
			thisMenu.add(new MenuItem(1, "仓库出库", "OUTBOUND", R.drawable.home_menu_outbound, OutBoundActivity.class, null));
		}
		if (am.hasPermission("storage:business:check")) {
			thisMenu.add(new MenuItem(1, "盘点作业", "INVENTORY", R.drawable.home_menu_step_cancel, InventoryActivity.class, null));
		}
		if (am.hasPermission("scm:purchase:index")) {
			thisMenu.add(new MenuItem(1, "采购管理", "PURCHASE", R.drawable.home_menu_order_purchase, PurchaseActivity.class, null));
		}
		if (am.hasPermission("scm:storage:business")) {
			thisMenu.add(new MenuItem(1, "库存管理", "BUSINESS", R.drawable.home_menu_order_business, BusinessActivity.class, null));
		}
		if (am.hasPermission("scm:material:export")) {
			thisMenu.add(new MenuItem(1, "物料查询", "MATERIAL", R.drawable.home_menu_staff, MaterialQueryActivity.class, null));
		}
		if (am.hasPermission("scm:material:add")) {
			thisMenu.add(new MenuItem(1, "添加物料", "ADDMATERIAL", R.drawable.home_menu_return, AddMaterialActivity.class, null));
		}
		if (!thisMenu.isEmpty()) {
			items.add(new MenuItem(0, "供应链", null, 0, null, null));
			items.addAll(thisMenu);
			thisMenu.clear();
		}

		// Order management section, flushed the same way as the two before it.
		if (am.hasPermission("order:manage:index")) {
			thisMenu.add(new MenuItem(1, "添加订单", "ADDORDER", R.drawable.home_menu_add_order, OrderAddActivity.class, null));
		}
		if (am.hasPermission("order:query:index")) {
			thisMenu.add(new MenuItem(1, "订单查询", "QUERYORDER", R.drawable.home_menu_order_inquiry, OrderSearchActivity.class, null));
		}
		// Headers are type 0 with no subtitle, icon 0, no target class and no bundle.
		if (!thisMenu.isEmpty()) {
			items.add(new MenuItem(0, "订单管理", null, 0, null, null));
			items.addAll(thisMenu);
			thisMenu.clear();
		}

		// With no permitted entries this list is empty, leaving the adapter with no rows.
		listAdapter.setDiffNewData(items);
		return Unit.INSTANCE;
	}
}
