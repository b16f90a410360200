// Stand-in for the app's REST backend: account, upgrade and MES calls (api.md §5 A-F).
package stubserver;

import stubserver.Db.*;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubserver.Db.map;

final class Mes {
    private Mes() {}

    static void routes(StubServer s) {
        Db db = s.db;
        // A. account
        s.on("app/login", r -> {
            User u = db.users.get(r.s("username"));
            if (u == null || !u.password.equals(r.p.get("password"))) throw new Fail("用户不存在/密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            db.tokens.put(token, u);
            return map("token", token, "userInfo", account(u));
        });
        s.on("getInfo", r -> account(r.user));
        s.on("logout", r -> { db.tokens.remove(r.token); return Map.of(); });
        // B. upgrade
        s.on("app/version-manage/latest", r -> {
            Map<String, String> v = db.versions.stream().max(Comparator.comparingInt(x -> Integer.parseInt(x.get("versionCode")))).orElse(null);
            if (v == null || r.versionCode.matches("\\d+") && Integer.parseInt(v.get("versionCode")) <= Integer.parseInt(r.versionCode))
                throw new Fail(201, "已是最新版本");
            return version(r, v);
        });
        s.on("app/version-manage/history", r -> {
            Comparator<Map<String, String>> c = Comparator.comparing(v -> v.getOrDefault(r.s("orderByColumn").isEmpty() ? "versionName" : r.s("orderByColumn"), ""));
            return db.versions.stream().sorted("asc".equalsIgnoreCase(r.s("isAsc")) ? c : c.reversed()).map(v -> version(r, v)).collect(Collectors.toList());
        });
        // C. work orders
        s.on("system/mes/setting/getNormalHiddenFields", r -> db.hiddenFields);
        s.on("app/mes/getExtendFields", r -> db.extendFields);
        s.on("app/mes/init/byBarCode", r -> {
            String code = r.need("barCode", "条码");
            if (code.startsWith("WORKPROC_")) return found(code.substring(9), db.proc(code.substring(9)) != null, "工序");
            if (code.startsWith("EQUIPMENT_")) return found(code.substring(10), !db.machineName(code.substring(10)).isEmpty(), "设备");
            if (code.startsWith("STAFF_")) {
                String id = code.substring(6);
                return found(id, db.workers.stream().anyMatch(w -> String.valueOf(w.id).equals(id)), "员工");
            }
            return db.orderView(db.orderOrFail(code));
        });
        s.on("app/mes/byId/{id}", r -> db.orderView(db.orderOrFail(r.var(0))));
        s.on("mes/workorder/find/{ids}", r -> db.orders.stream().filter(w -> Arrays.asList(r.var(0).split(",")).contains(w.id))
                .map(db::orderView).collect(Collectors.toList()));
        s.on("mes/workorder/identify/likeList/{bo}", r -> db.orders.stream().filter(w -> Db.like(w.identify, r.var(0))).limit(50)
                .map(db::orderView).collect(Collectors.toList()));
        s.on("app/mes/history/{id}", r -> {
            WorkOrder w = db.orderOrFail(r.var(0));
            return lines(db, l -> l.valid && db.report(l.reportId).woId.equals(w.id)).map(l -> lineView(db, l)).collect(Collectors.toList());
        });
        s.on("app/mes/outgoods/history/{id}", r -> {
            String id = db.orderOrFail(r.var(0)).id;
            return db.outGoods.stream().filter(g -> String.valueOf(g.workOrderId).equals(id)).collect(Collectors.toList());
        });
        s.on("app/mes/workOrder/card/images", r -> db.orderOrFail(r.need("workOrderId", "工单")).cads.stream()
                .map(c -> map("cads", "http://" + r.host + "/prod-api/files/" + c)).collect(Collectors.toList()));
        s.on("app/mes/workorder", r -> {
            String identify = r.need("identify", "工单号");
            if (db.orders.stream().anyMatch(w -> w.identify.equals(identify))) throw new Fail("工单号已存在: " + identify);
            if (r.f("planQuantity") <= 0) throw new Fail("工单数量必须大于0");
            WorkOrder w = db.workOrder(identify, r.s("customerNo"), r.s("materialCode"), r.need("drawingName", "产品名称"), r.f("planQuantity"),
                    r.s("planCompleteDate"), db.procs.stream().map(p -> p.id).collect(Collectors.toList()));
            if (!r.s("customer").isEmpty()) w.customer = r.s("customer");
            if (w.customerNo.isEmpty()) db.customers.forEach((no, name) -> { if (name.equals(w.customer)) w.customerNo = no; });
            w.parentIdentify = r.s("parentIdentify"); w.orderNo = r.s("orderNo"); w.createBy = r.user.nickName;
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("paramsMap"))
                w.params.putAll(StubServer.flat(r.json.getAsJsonObject().getAsJsonObject("paramsMap")));
            return db.orderView(w);
        });
        // D. master data
        s.on("app/mes/steps", r -> db.procs.stream().map(p -> map("id", String.valueOf(p.id), "stepId", String.valueOf(p.id), "name", p.name,
                "ngReasons", p.ngReasons, "reReasons", p.reReasons)).collect(Collectors.toList()));
        s.on("app/mes/workers", r -> db.workers);
        s.on("app/mes/machines", r -> db.machines);
        // E. reports
        s.on("app/mes/report/config", r -> db.config);
        s.on("app/mes/report/start", r -> {
            WorkOrder w = open(db, r);
            WoStep st = step(db, w, r.s("stepId"));
            List<String> ws = r.list("workerIds");
            for (ClockIn c : db.clockIns)
                if (c.open && c.woId.equals(w.id) && c.stepId.equals(st.stepId) && c.workers.stream().anyMatch(ws::contains))
                    throw new Fail(db.workerNames(c.workers) + " 已在该工序上工");
            ClockIn c = new ClockIn();
            c.woId = w.id; c.stepId = st.stepId; c.userId = r.user.userId; c.time = Db.now(); c.workers = ws;
            db.clockIns.add(c);
            w.current = w.steps.indexOf(st);
            return true;
        });
        s.on("app/mes/report/cancelStart", r -> {
            WorkOrder w = db.orderOrFail(r.need("workOrderId", "工单"));
            String stepId = r.s("stepId");
            List<ClockIn> cs = db.clockIns.stream().filter(c -> c.open && c.woId.equals(w.id) && c.stepId.equals(stepId)).collect(Collectors.toList());
            if (cs.isEmpty()) throw new Fail("该工序没有上工记录");
            cs.forEach(c -> c.open = false);
            return true;
        });
        s.on("app/mes/report/submit", r -> {
            WorkOrder w = open(db, r);
            WoStep st = step(db, w, r.s("stepId").isEmpty() ? w.steps.get(w.current).stepId : r.s("stepId"));
            List<Map<String, String>> bad = r.objs("substandard");
            float ok = r.f("ok"), ng = 0;
            for (Map<String, String> b : bad) if ("NG".equals(b.get("type"))) ng += Db.num(b.get("num"));
            if (Integer.valueOf(1).equals(db.config.get("reportCountRequire")) && ok + ng > db.remain(w, st.stepId))
                throw new Fail("报工数量超过剩余数量 " + Db.fmt(db.remain(w, st.stepId)));
            Report rep = new Report();
            rep.id = ++db.seq; rep.woId = w.id; rep.stepId = st.stepId; rep.machineId = r.s("byMachineId"); rep.userId = r.user.userId;
            rep.createTime = r.s("createTime").isEmpty() ? Db.now() : r.s("createTime"); rep.remark = r.s("okRemark");
            rep.workers = r.list("workerIds"); rep.gs1 = r.f("workHours"); rep.gs2 = r.f("prepareHours");
            db.reports.add(rep);
            int approval = db.proc(st.stepId).check ? 0 : -1;
            if (ok > 0) addLine(db, rep, "OK", rep.remark, ok, approval);
            for (Map<String, String> b : bad) addLine(db, rep, b.get("type"), b.get("name"), Db.num(b.get("num")), approval);
            db.clockIns.stream().filter(c -> c.open && c.woId.equals(w.id) && c.stepId.equals(st.stepId)).forEach(c -> c.open = false);
            long place = Scm.placeId(db, r);
            if (place > 0 && ok > 0) Scm.log(db, "in", Map.of("materialCode", w.materialCode, "quantity", Db.fmt(ok), "typeStr", "制造入库",
                    "referenceId", w.identify, "inUser", r.s("inUser")), db.addStock(w.materialCode, place, ok));
            return rep.id;
        });
        s.on("app/mes/report/remain", r -> {
            WorkOrder w = db.orderOrFail(r.need("workOrderId", "工单"));
            return db.remain(w, step(db, w, r.s("stepId")).stepId);
        });
        s.on("app/mes/report/list", r -> lines(db, l -> {
            Report rep = db.report(l.reportId);
            return l.valid && rep.userId.equals(r.user.userId) && (r.s("workOrderId").isEmpty() || rep.woId.equals(r.s("workOrderId")))
                    && (r.s("stepId").isEmpty() || rep.stepId.equals(r.s("stepId")));
        }).map(l -> lineView(db, l)).collect(Collectors.toList()));
        s.on("app/mes/report/back", r -> {
            List<String> ids = r.list(r.p.containsKey("ids") ? "ids" : "gx");
            List<Line> ls = db.lines.stream().filter(l -> l.valid && ids.contains(String.valueOf(l.id))).collect(Collectors.toList());
            if (ls.isEmpty()) throw new Fail("未找到可回退的报工记录");
            ls.forEach(l -> l.valid = false);
            return true;
        });
        s.on("app/mes/report/statistics", r -> perWorker(db, filter(db, r)));
        s.on("app/mes/report/detail", r -> {
            Map<Long, List<Line>> byReport = filter(db, r).stream().collect(Collectors.groupingBy(l -> l.reportId, LinkedHashMap::new, Collectors.toList()));
            List<Object> out = new ArrayList<>();
            byReport.forEach((id, ls) -> {
                Report rep = db.report(id);
                WorkOrder w = db.order(rep.woId);
                Proc p = db.proc(rep.stepId);
                float ok = Db.sum(ls, "OK", true);
                out.add(map("remark", rep.remark, "machine", db.machineName(rep.machineId), "worker", db.workerNames(rep.workers), "gs1", rep.gs1,
                        "gs2", rep.gs2, "customer", w.customer, "identify", w.identify, "drawingName", w.drawingName, "stepName", p.name,
                        "okCount", ok, "ngCount", Db.sum(ls, "NG", true), "reCount", Db.sum(ls, "RE", true), "totalCount", Db.sum(ls, null, true),
                        "reportTime", rep.createTime, "confirmBy", ls.get(0).approvalBy, "price", p.price, "totalPrice", Db.fmt(ok * p.price)));
            });
            return out;
        });
        // F. tasks, steps, quality, report forms
        s.on("app/mes/assign/myList", r -> {
            List<String> range = r.list("releaseTimeRange");
            List<WorkOrder> ws = db.orders.stream().filter(w -> w.assignId != null && r.user.userId.equals(w.assignUser)
                    && (r.s("assignStatus").isEmpty() || r.s("assignStatus").equals(String.valueOf(w.assignStatus)))
                    && (r.s("priority").isEmpty() || r.s("priority").equals(String.valueOf(w.priority)))
                    && Db.like(w.identify, r.s("identify")) && Db.like(w.parentIdentify, r.s("parentIdentify"))
                    && (range.isEmpty() || w.releaseTime.substring(0, 10).compareTo(range.get(0)) >= 0)
                    && (range.size() < 2 || w.releaseTime.substring(0, 10).compareTo(range.get(1)) <= 0)).collect(Collectors.toList());
            int size = r.s("pageSize").isEmpty() ? 20 : Integer.parseInt(r.s("pageSize"));
            int page = Integer.parseInt(r.s("pageNum").isEmpty() ? (r.s("page").isEmpty() ? "1" : r.s("page")) : r.s("pageNum"));
            double pending = ws.stream().mapToDouble(w -> w.steps.isEmpty() ? 0 : db.remain(w, w.steps.get(w.current).stepId)).sum();
            List<Object> rows = ws.stream().skip((long) (page - 1) * size).limit(size).map(db::orderView).collect(Collectors.toList());
            return new StubServer.Whole(map("code", 200, "msg", "查询成功", "data", rows, "content", Db.fmt(pending), "total", ws.size()));
        });
        s.on("app/mes/assign/complete", r -> assign(db, r, 2, 3, "任务已完成"));
        s.on("app/mes/assign/cancel", r -> assign(db, r, 3, 2, "任务未完成"));
        s.on("app/mes/step/complete", r -> stepDone(db, r, 1));
        s.on("app/mes/step/cancel", r -> stepDone(db, r, 0));
        s.on("app/mes/check/list", r -> {
            WorkOrder w = db.orderOrFail(r.need("workOrderId", "工单"));
            return lines(db, l -> {
                Report rep = db.report(l.reportId);
                return l.valid && l.approval == 0 && rep.woId.equals(w.id) && (r.s("stepName").isEmpty() || db.procName(rep.stepId).equals(r.s("stepName")))
                        && (r.s("stepId").isEmpty() || rep.stepId.equals(r.s("stepId")));
            }).map(l -> approveView(db, l)).collect(Collectors.toList());
        });
        s.on("app/mes/check/approve", r -> {
            List<Map<String, String>> items = r.objs("list");
            if (items.isEmpty()) throw new Fail("请选择要审批的报工");
            for (Map<String, String> it : items) {
                Line l = db.lines.stream().filter(x -> String.valueOf(x.id).equals(it.get("id"))).findFirst().orElseThrow(() -> new Fail("报工记录不存在"));
                l.approval = "2".equals(it.get("approval")) ? 2 : 1;
                l.approvalBy = r.user.nickName; l.approvalTime = Db.now();
                l.refuseReason = it.get("refuseReason") == null || "null".equals(it.get("refuseReason")) ? "" : it.get("refuseReason");
            }
            return true;
        });
        s.on("app/mes/check/quality", r -> {
            String rid = r.s("reportId").isEmpty() ? db.lines.stream().filter(l -> String.valueOf(l.id).equals(r.s("approvalId")))
                    .map(l -> String.valueOf(l.reportId)).findFirst().orElse("") : r.s("reportId");
            Report rep = db.reports.stream().filter(x -> String.valueOf(x.id).equals(rid)).findFirst().orElseThrow(() -> new Fail("报工记录不存在"));
            db.lines.removeIf(l -> l.reportId == rep.id);
            List<Line> added = new ArrayList<>();
            if (r.f("ok") > 0) added.add(addLine(db, rep, "OK", r.s("okRemark"), r.f("ok"), 1));
            for (Map<String, String> b : r.objs("substandard")) added.add(addLine(db, rep, b.get("type"), b.get("name"), Db.num(b.get("num")), 1));
            added.forEach(l -> { l.approvalBy = r.user.nickName; l.approvalTime = Db.now(); });
            return true;
        });
        s.on("app/mes/reportForm/rejectsReason", r -> {
            Map<String, Double> by = filter(db, r).stream().filter(l -> !l.type.equals("OK") && (r.s("type").isEmpty() || l.type.equals(r.s("type"))))
                    .collect(Collectors.groupingBy(l -> l.reason == null ? "" : l.reason, Collectors.summingDouble(l -> l.qty)));
            return by.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed())
                    .map(e -> map("count", (int) Math.round(e.getValue()), "reason", e.getKey())).collect(Collectors.toList());
        });
        s.on("app/mes/reportForm/ngRe", r -> perWorker(db, filter(db, r)));
    }

    // ---- helpers
    static Map<String, Object> account(User u) {
        Map<String, Object> role = map("roleId", u.perms.contains("*:*:*") ? "1" : "2", "roleName", u.perms.contains("*:*:*") ? "超级管理员" : "操作员",
                "roleKey", u.perms.contains("*:*:*") ? "admin" : "worker", "roleSort", "1");
        return map("userId", u.userId, "permissions", u.perms, "postGroup", "", "roleGroup", role.get("roleName"), "providerId", 0,
                "user", map("userId", u.userId, "userName", u.userName, "nickName", u.nickName, "email", u.userName + "@example.com",
                        "phonenumber", u.phone, "sex", u.sex, "roles", List.of(role), "createTime", "2024-01-01 00:00:00",
                        "deptName", u.dept, "providerId", 0));
    }

    private static Map<String, Object> version(Req r, Map<String, String> v) {
        return map("id", v.get("id"), "downloadUrl", "http://" + r.host + "/prod-api/files/" + v.get("file"), "md5", v.get("md5"),
                "updateContent", v.get("updateContent"), "isForced", 0, "versionName", v.get("versionName"), "versionCode", v.get("versionCode"),
                "remindCount", 3, "remindInterval", 24, "updateTime", v.get("updateTime"), "appFileSize", (long) Db.apk(v.get("file")).length);
    }

    private static String found(String id, boolean ok, String what) {
        if (!ok) throw new Fail("未找到对应的" + what);
        return id;
    }

    private static WorkOrder open(Db db, Req r) {
        WorkOrder w = db.orderOrFail(r.need("workOrderId", "工单"));
        if (w.status != 1) throw new Fail("工单已关闭");
        return w;
    }

    static WoStep step(Db db, WorkOrder w, String stepId) {
        return w.steps.stream().filter(s -> s.stepId.equals(stepId) || s.id.equals(stepId)).findFirst()
                .orElseThrow(() -> new Fail("工单不包含该工序" + (db.proc(stepId) == null ? "" : "【" + db.procName(stepId) + "】")));
    }

    private static Line addLine(Db db, Report rep, String type, String reason, float qty, int approval) {
        Line l = new Line();
        l.id = ++db.seq; l.reportId = rep.id; l.type = "NG".equals(type) || "RE".equals(type) ? type : "OK"; l.reason = reason; l.qty = qty; l.approval = approval;
        db.lines.add(l);
        return l;
    }

    /** Lines matching, newest first. */
    private static java.util.stream.Stream<Line> lines(Db db, java.util.function.Predicate<Line> p) {
        List<Line> ls = db.lines.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(ls);
        return ls.stream();
    }

    private static final Map<String, String> TYPES = Map.of("OK", "OK(合格)", "NG", "NG(报废)", "RE", "RE(返工)");
    private static final Map<Integer, String> APPROVAL = Map.of(-1, "-", 0, "待质检", 1, "通过", 2, "驳回");

    private static Map<String, Object> lineView(Db db, Line l) {
        Report rep = db.report(l.reportId);
        return map("id", l.id, "by", db.nick(rep.userId), "type", TYPES.get(l.type), "quantity", l.qty, "stepReportId", rep.id,
                "time", rep.createTime, "remark", Objects.toString(l.reason, ""), "machine", db.machineName(rep.machineId), "gx", db.procName(rep.stepId),
                "worker", db.workerNames(rep.workers), "approvalResult", APPROVAL.get(l.approval), "reportStatus", l.valid ? "有效" : "已回退",
                "gs1", rep.gs1, "gs2", rep.gs2, "isApproved", l.approval == 1);
    }

    private static Map<String, Object> approveView(Db db, Line l) {
        Report rep = db.report(l.reportId);
        WorkOrder w = db.order(rep.woId);
        return map("id", String.valueOf(l.id), "approvalBy", l.approvalBy, "approvalTime", l.approvalTime, "approveBy", l.approvalBy,
                "byMachine", db.machineName(rep.machineId), "customer", w.customer, "identify", w.identify, "planQuantity", w.planQuantity,
                "quantity", l.qty, "refuseReason", l.refuseReason, "remark", Objects.toString(l.reason, ""), "reportBy", db.nick(rep.userId),
                "reportTime", rep.createTime, "stepId", rep.stepId, "stepName", db.procName(rep.stepId), "stepReportId", String.valueOf(rep.id),
                "type", TYPES.get(l.type), "workOrderId", w.id, "workers", db.workerNames(rep.workers));
    }

    private static Object assign(Db db, Req r, int from, int to, String already) {
        String id = r.need("orderId", "派工单");
        WorkOrder w = db.orders.stream().filter(x -> id.equals(x.assignId) || id.equals(x.id)).findFirst().orElseThrow(() -> new Fail("派工单不存在"));
        if (w.assignStatus != from) throw new Fail(already);
        w.assignStatus = to;
        return true;
    }

    private static Object stepDone(Db db, Req r, int done) {
        String id = r.s("id");
        WorkOrder w = id.contains("-") ? db.order(id.substring(0, id.indexOf('-'))) : db.orderOrFail(r.need("workOrderId", "工单"));
        if (w == null) throw new Fail("未找到对应的工单");
        WoStep st = step(db, w, id.contains("-") ? id : r.s("stepId"));
        if (st.isComplete == done) throw new Fail(done == 1 ? "该工序已完成" : "该工序未完成");
        st.isComplete = done;
        int i = w.steps.indexOf(st);
        w.current = done == 0 ? i : Math.min(i + 1, w.steps.size() - 1);
        return true;
    }

    /** Report lines matching the report-form filters of E8/E9/F9/F10. */
    private static List<Line> filter(Db db, Req r) {
        List<String> range = r.list("dateRange"), approve = r.list("approveStatus"), steps = r.list("steps"), workers = r.list("workers");
        boolean invalid = "2".equals(r.s("isValid"));
        return db.lines.stream().filter(l -> {
            Report rep = db.report(l.reportId);
            WorkOrder w = db.order(rep.woId);
            String day = rep.createTime.substring(0, 10);
            return l.valid != invalid && Db.like(w.identify, r.s("identify")) && Db.like(w.drawingName, r.s("drawingName"))
                    && (range.isEmpty() || day.compareTo(range.get(0)) >= 0) && (range.size() < 2 || day.compareTo(range.get(1)) <= 0)
                    && (approve.isEmpty() || approve.contains(String.valueOf(l.approval)))
                    && (r.s("status").isEmpty() || r.s("status").equals(String.valueOf(w.status)))
                    && (steps.isEmpty() || steps.contains(rep.stepId)) && (r.s("stepId").isEmpty() || r.s("stepId").equals(rep.stepId))
                    && (workers.isEmpty() || rep.workers.stream().anyMatch(workers::contains));
        }).collect(Collectors.toList());
    }

    /** ReportStatisticsInfo rows: each worker of a report is credited with its quantities and hours. */
    private static List<Object> perWorker(Db db, List<Line> ls) {
        Map<String, List<Line>> by = new TreeMap<>();
        for (Line l : ls) {
            List<String> ws = db.report(l.reportId).workers;
            for (String w : ws.isEmpty() ? List.of("0") : ws) by.computeIfAbsent(w, k -> new ArrayList<>()).add(l);
        }
        List<Object> out = new ArrayList<>();
        by.forEach((wid, wl) -> {
            float ok = Db.sum(wl, "OK", true), ng = Db.sum(wl, "NG", true), re = Db.sum(wl, "RE", true), total = ok + ng + re;
            Set<Report> reps = wl.stream().map(l -> db.report(l.reportId)).collect(Collectors.toSet());
            float gs1 = (float) reps.stream().mapToDouble(x -> x.gs1).sum(), gs2 = (float) reps.stream().mapToDouble(x -> x.gs2).sum();
            float price = (float) wl.stream().filter(l -> l.type.equals("OK")).mapToDouble(l -> l.qty * db.proc(db.report(l.reportId).stepId).price).sum();
            Function<Float, String> rate = x -> String.format(Locale.ROOT, "%.4f", total == 0 ? 0 : x / total);
            out.add(map("workerId", Integer.parseInt(wid), "workerName", wid.equals("0") ? "未指定" : db.workerNames(List.of(wid)), "okCount", ok,
                    "ngCount", ng, "reCount", re, "totalCount", total, "totalPrice", price, "ng4DigitRate", rate.apply(ng),
                    "re4DigitRate", rate.apply(re), "gs1", gs1, "gs2", gs2, "totalGs", gs1 + gs2));
        });
        return out;
    }
}
