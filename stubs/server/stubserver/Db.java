// Stand-in for the app's REST backend: the in-memory data, its seed and the JSON views the app reads.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Holds the backend's data in memory: the constructor seeds users, process steps, workers,
 * machines, materials and their BOM, a four-level storage tree, stock, work orders with their
 * routes and assignments, shipments, sales and purchase orders, and app versions. Ids for
 * materials, stock rows, work orders and shipments come from the shared counter seq, so the seed's
 * order decides which id each record gets. The view methods build LinkedHashMaps for the JSON
 * replies. They total a step's report lines that are still valid and, except for the waiting
 * count, not rejected, and they find a storage place's ancestors by following parentId until the
 * lookup gives null.
 */
final class Db {
    static final class User { String userId, userName, nickName, password, phone, sex, dept; List<String> perms; }
    /** A process step of the factory; check = its reports wait for quality inspection. */
    static final class Proc { int id; String name, ngReasons, reReasons; boolean check; float price; }
    static final class Worker { int id; String name, dept; boolean checked; Worker(int i, String n, String d) { id = i; name = n; dept = d; } }
    static final class Machine { int id; String name; Machine(int i, String n) { id = i; name = n; } }
    static final class WoStep { String id, stepId; int isComplete; }
    static final class WorkOrder {
        String id, identify, parentIdentify = "", orderNo = "", customer, customerNo, materialCode, drawingName, createBy, createTime,
                orderTime, planCompleteDate, barCode, assignId, assignCode, assignTime, assignBy, releaseBy, releaseTime, assignUser;
        float planQuantity; int assignStatus, priority = 5, status = 1, warningDays = 3, current;
        Map<String, String> params = new LinkedHashMap<>();
        List<WoStep> steps = new ArrayList<>();
        List<String> cads = new ArrayList<>();
    }
    static final class ClockIn { String woId, stepId, userId, time; List<String> workers; boolean open = true; }
    static final class Report { long id; String woId, stepId, machineId, userId, createTime, remark; List<String> workers; float gs1, gs2; }
    /** A report line: OK, NG or RE; approval -1 none needed, 0 waiting, 1 passed, 2 rejected; valid = not rolled back. */
    static final class Line { long id, reportId; String type, reason, approvalBy = "", approvalTime = "", refuseReason = ""; float qty; int approval; boolean valid = true; }
    static final class OutGoods { int id, workOrderId; float quantity; String remark, createBy, createTime, bill; }
    /** Storage place: level 0 warehouse, 1 area, 2 shelves, 3 location. */
    static final class Place { long id, parentId; int level; String name; }
    static final class Stock { long id, placeId; String materialCode; double qty; }

    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final List<Proc> procs = new ArrayList<>();
    final List<Worker> workers = new ArrayList<>();
    final List<Machine> machines = new ArrayList<>();
    final List<WorkOrder> orders = new ArrayList<>();
    final List<ClockIn> clockIns = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<Line> lines = new ArrayList<>();
    final List<OutGoods> outGoods = new ArrayList<>();
    final Map<Long, Place> places = new LinkedHashMap<>();
    final List<Stock> stock = new ArrayList<>();
    final Map<String, Map<String, String>> materials = new LinkedHashMap<>(); // by materialCode
    final List<Object[]> boms = new ArrayList<>(); // {parentCode, childCode, num}
    final Map<String, String> customers = new LinkedHashMap<>(), suppliers = new LinkedHashMap<>(); // code -> name
    final Map<String, Map<String, String>> purchases = new LinkedHashMap<>(), salesOrders = new LinkedHashMap<>();
    final List<Map<String, String>> storageLog = new ArrayList<>(), versions = new ArrayList<>();
    final List<String> hiddenFields = new ArrayList<>();
    final List<Map<String, Object>> extendFields = new ArrayList<>(), materialAttrs = new ArrayList<>(), purchaseAttrs = new ArrayList<>(), orderAttrs = new ArrayList<>();
    final Map<String, Object> config = map("isReportMultiWorks", 1, "reportDirectSubmit", 0, "reportCountRequire", 0, "reportWithWorkHours", 1,
            "reportMustSelectWorker", 1, "reportMustSelectMachine", 0, "reportLastStepInStorage", 1);
    long seq = 1000;
    /** The address the app reached the server at, for the image URLs of the views. */
    String host = "127.0.0.1";

    Db() {
        user("1", "admin", "admin123", "管理员", List.of("*:*:*"));
        user("2", "zhangsan", "123456", "张三", List.of("mes:report:start", "workOrder:start", "mes:report", "workOrder:reportButton",
                "workOrder:gxBack", "mes:index", "site:my:start", "site:my:report", "site:my:complete", "site:my:cancel"));
        proc(1, "下料", "尺寸超差\n材料缺陷", "毛刺", false, 0.5f);
        proc(2, "车削", "尺寸超差\n表面划伤", "尺寸偏大\n粗糙度超差", false, 2f);
        proc(3, "铣削", "尺寸超差\n崩边", "尺寸偏大", true, 3f);
        proc(4, "装配", "零件损坏", "装配不良", true, 1.5f);
        workers.add(new Worker(7, "张三", "车间一"));
        workers.add(new Worker(8, "李四", "车间一"));
        workers.add(new Worker(9, "王五", "车间二"));
        machines.add(new Machine(3, "CNC-01"));
        machines.add(new Machine(4, "CNC-02"));
        machines.add(new Machine(5, "装配线-1"));
        extendFields.add(map("id", 1L, "index", 1, "name", "颜色", "type", "string", "isShow", 1, "isValid", 1));
        extendFields.add(map("id", 2L, "index", 2, "name", "炉号", "type", "number", "isShow", 1, "isValid", 1));
        materialAttrs.add(map("index", 1, "name", "颜色", "type", "string", "isShow", 1));
        materialAttrs.add(map("index", 2, "name", "材质", "type", "string", "isShow", 1));
        materialAttrs.add(map("index", 3, "name", "重量", "type", "number", "isShow", 0));
        purchaseAttrs.add(map("index", 1, "name", "交货地点", "type", "string", "isShow", 1));
        orderAttrs.add(map("index", 1, "name", "包装要求", "type", "string", "isShow", 1));
        customers.put("C001", "华东机械有限公司");
        customers.put("C002", "南方精密制造厂");
        suppliers.put("S001", "恒通钢材");
        suppliers.put("S002", "宏达五金");
        material("P-100", "传动轴", "2", "3", "Φ40×300", "件");
        material("P-200", "减速箱", "1", "3", "RV-50", "台");
        material("M-45", "45号圆钢", "3", "4", "Φ45", "千克");
        material("B-608", "轴承608", "3", "1", "608ZZ", "个");
        boms.add(new Object[]{"P-200", "P-100", 2f});
        boms.add(new Object[]{"P-200", "B-608", 4f});
        boms.add(new Object[]{"P-100", "M-45", 3.5f});
        place(1, 0, 0, "成品仓");
        place(11, 1, 1, "A区");
        place(111, 11, 2, "A-01");
        place(1111, 111, 3, "A-01-01");
        place(1112, 111, 3, "A-01-02");
        place(2, 0, 0, "原料仓");
        place(21, 2, 1, "B区");
        place(211, 21, 2, "B-01");
        place(2111, 211, 3, "B-01-01");
        addStock("P-100", 1111, 120);
        addStock("M-45", 2111, 500);
        addStock("B-608", 2111, 200);
        WorkOrder a = workOrder("WO-2024001", "C001", "P-100", "传动轴", 100, "2024-06-30", List.of(1, 2, 3));
        a.params.put("extendField_1", "黑色");
        assign(a, "1", 2, 3);
        WorkOrder b = workOrder("WO-2024002", "C002", "P-200", "减速箱", 20, "2024-07-15", List.of(2, 3, 4));
        b.cads.add("cad-" + b.id + "-2.png");
        assign(b, "1", 2, 5);
        assign(workOrder("WO-2024003", "C001", "P-100", "传动轴", 50, "2024-07-31", List.of(1, 2)), "2", 2, 6);
        // A batch assigned to admin, so the task list has a second page (20 a page)
        for (int i = 1; i <= 20; i++) assign(workOrder(String.format("BATCH-%02d", i), "C002", "P-200", "减速箱", 10, "2024-08-31", List.of(2, 4)), "1", 2, 5);
        OutGoods g = new OutGoods();
        g.id = (int) ++seq; g.workOrderId = Integer.parseInt(a.id); g.quantity = 10; g.remark = "首批发货";
        g.createBy = "管理员"; g.createTime = "2024-06-01 10:00:00"; g.bill = "FH-0001";
        outGoods.add(g);
        Map<String, String> po = new LinkedHashMap<>(Map.of("purchaseOrderCode", "CG-0001", "contractNo", "HT-CG-01",
                "materialCode", "M-45", "quantity", "300", "name", "恒通钢材", "received", "0"));
        purchases.put("CG-0001", po);
        salesOrders.put("SO-0001", new LinkedHashMap<>(Map.of("contractNo", "HT-01", "orderNo", "SO-0001", "orderDate", "2024-05-20",
                "deliveryDate", "2024-06-30", "customerNo", "C001", "materialCode", "P-100", "quantity", "100", "shipped", "0")));
        a.orderNo = "SO-0001";
        version("1", "1.0.0", "2024-01-10 09:00:00", "<p>首次发布</p>");
        version("2", "1.1.0", "2024-03-02 09:00:00", "<p>新增报工质检</p>");
    }

    // ---- seed helpers
    private void user(String id, String name, String pw, String nick, List<String> perms) {
        User u = new User();
        u.userId = id; u.userName = name; u.password = pw; u.nickName = nick; u.perms = perms;
        u.phone = "1380000000" + id; u.sex = "0"; u.dept = "生产部";
        users.put(name, u);
    }

    private void proc(int id, String name, String ng, String re, boolean check, float price) {
        Proc p = new Proc();
        p.id = id; p.name = name; p.ngReasons = ng; p.reReasons = re; p.check = check; p.price = price;
        procs.add(p);
    }

    void material(String code, String name, String category, String type, String spec, String unit) {
        Map<String, String> m = new LinkedHashMap<>(Map.of("materialCode", code, "materialName", name, "materialCategory", category,
                "type", type, "specifications", spec, "unit", unit));
        m.put("id", String.valueOf(++seq));
        materials.put(code, m);
    }

    private void place(long id, long parent, int level, String name) {
        Place p = new Place();
        p.id = id; p.parentId = parent; p.level = level; p.name = name;
        places.put(id, p);
    }

    Stock addStock(String code, long placeId, double qty) {
        Stock s = stock.stream().filter(x -> x.placeId == placeId && x.materialCode.equals(code)).findFirst().orElse(null);
        if (s == null) {
            s = new Stock();
            s.id = ++seq; s.placeId = placeId; s.materialCode = code;
            stock.add(s);
        }
        s.qty += qty;
        return s;
    }

    WorkOrder workOrder(String identify, String customerNo, String material, String drawing, float plan, String due, List<Integer> route) {
        WorkOrder w = new WorkOrder();
        w.id = String.valueOf(++seq); w.identify = identify; w.barCode = identify; w.customerNo = customerNo;
        w.customer = customers.getOrDefault(customerNo, customerNo); w.materialCode = material; w.drawingName = drawing;
        w.planQuantity = plan; w.planCompleteDate = due; w.createBy = "管理员"; w.createTime = now(); w.orderTime = today();
        for (int pid : route) {
            WoStep s = new WoStep();
            s.stepId = String.valueOf(pid); s.id = w.id + "-" + pid;
            w.steps.add(s);
        }
        w.cads.add("cad-" + w.id + ".png");
        orders.add(w);
        return w;
    }

    private void assign(WorkOrder w, String userId, int status, int priority) {
        w.assignId = "A" + w.id; w.assignCode = "PG-" + w.id; w.assignUser = userId; w.assignStatus = status; w.priority = priority;
        w.assignBy = w.releaseBy = "管理员"; w.assignTime = w.releaseTime = now();
    }

    private void version(String code, String name, String time, String content) {
        String file = "app-" + name + ".apk";
        versions.add(new LinkedHashMap<>(Map.of("id", code, "versionCode", code, "versionName", name, "updateTime", time,
                "updateContent", content, "file", file, "md5", md5(apk(file)))));
    }

    // ---- lookups
    Proc proc(String id) { return procs.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst().orElse(null); }
    String procName(String id) { Proc p = proc(id); return p == null ? "" : p.name; }
    String workerNames(List<String> ids) {
        return ids.stream().map(i -> workers.stream().filter(w -> String.valueOf(w.id).equals(i)).map(w -> w.name).findFirst().orElse(i))
                .collect(Collectors.joining(","));
    }
    String machineName(String id) { return machines.stream().filter(m -> String.valueOf(m.id).equals(id)).map(m -> m.name).findFirst().orElse(""); }
    String nick(String userId) { return users.values().stream().filter(u -> u.userId.equals(userId)).map(u -> u.nickName).findFirst().orElse(""); }
    Report report(long id) { return reports.stream().filter(r -> r.id == id).findFirst().orElse(null); }
    /** A work order by id, bar code or number. */
    WorkOrder order(String code) {
        return orders.stream().filter(w -> w.id.equals(code) || code.equals(w.barCode) || w.identify.equals(code)).findFirst().orElse(null);
    }
    WorkOrder orderOrFail(String code) {
        WorkOrder w = order(code);
        if (w == null) throw new StubServer.Fail("未找到对应的工单");
        return w;
    }

    /** Counted lines of a work-order step: valid and not rejected. */
    List<Line> stepLines(WorkOrder w, String stepId) {
        Set<Long> ids = reports.stream().filter(r -> r.woId.equals(w.id) && r.stepId.equals(stepId)).map(r -> r.id).collect(Collectors.toSet());
        return lines.stream().filter(l -> l.valid && ids.contains(l.reportId)).collect(Collectors.toList());
    }
    static float sum(List<Line> ls, String type, boolean withRejected) {
        return (float) ls.stream().filter(l -> (type == null || l.type.equals(type)) && (withRejected || l.approval != 2)).mapToDouble(l -> l.qty).sum();
    }
    float remain(WorkOrder w, String stepId) {
        List<Line> ls = stepLines(w, stepId);
        return Math.max(0, w.planQuantity - sum(ls, "OK", false) - sum(ls, "NG", false));
    }
    float completeQuantity(WorkOrder w) {
        return (float) outGoods.stream().filter(g -> String.valueOf(g.workOrderId).equals(w.id)).mapToDouble(g -> g.quantity).sum();
    }

    // ---- views
    Map<String, Object> stepView(WorkOrder w, WoStep s) {
        Proc p = proc(s.stepId);
        List<Line> ls = stepLines(w, s.stepId);
        String clock = clockIns.stream().filter(c -> c.open && c.woId.equals(w.id) && c.stepId.equals(s.stepId)).map(c -> c.time)
                .reduce((x, y) -> y).orElse(null);
        return map("id", s.id, "stepId", s.stepId, "name", p.name, "okCount", sum(ls, "OK", false), "ngCount", sum(ls, "NG", false),
                "reWorkCount", sum(ls, "RE", false), "waitingApproveCount", (float) ls.stream().filter(l -> l.approval == 0).mapToDouble(l -> l.qty).sum(),
                "ngReasons", p.ngReasons, "reReasons", p.reReasons, "clockTime", clock, "isComplete", s.isComplete, "remain", remain(w, s.stepId));
    }

    Map<String, Object> orderView(WorkOrder w) {
        List<Map<String, Object>> steps = w.steps.stream().map(s -> stepView(w, s)).collect(Collectors.toList());
        Map<String, Object> m = map("id", w.id, "customer", w.customer, "customerId", w.customerNo, "customerNo", w.customerNo,
                "materialCode", w.materialCode, "drawingName", w.drawingName, "identify", w.identify, "parentIdentify", w.parentIdentify,
                "orderNo", w.orderNo, "planQuantity", w.planQuantity, "completeQuantity", completeQuantity(w), "createBy", w.createBy,
                "createTime", w.createTime, "orderTime", w.orderTime, "planCompleteDate", w.planCompleteDate, "steps", steps,
                "params", StubServer.GSON.toJson(w.params), "paramsMap", w.params, "barCode", w.barCode,
                "hasChild", orders.stream().anyMatch(c -> w.identify.equals(c.parentIdentify)), "assignId", w.assignId,
                "assignStatus", w.assignStatus, "assignCode", w.assignCode, "assignTime", w.assignTime, "assignBy", w.assignBy,
                "releaseBy", w.releaseBy, "releaseTime", w.releaseTime, "priority", w.priority, "status", w.status,
                "warningDays", w.warningDays, "scanText", "");
        m.put("materialUrl", "[\"http://" + host + "/prod-api/files/material-" + w.materialCode + ".png\"]");
        if (!steps.isEmpty()) {
            m.put("currentStep", steps.get(w.current));
            m.put("currentStepId", w.steps.get(w.current).id);
        }
        return m;
    }

    /** RepositoryInfo: the place's own id and its ancestors' ids, -1 below. */
    Map<String, Object> placeView(Place p) {
        long[] ids = {-1, -1, -1, -1};
        for (Place q = p; q != null; q = places.get(q.parentId)) ids[q.level] = q.id;
        return map("name", p.name, "repositoryWarehouseId", ids[0], "repositoryAreaId", ids[1], "repositoryShelvesId", ids[2], "repositoryLocationId", ids[3]);
    }
    String[] placeNames(long id) {
        String[] n = {"", "", "", ""};
        for (Place q = places.get(id); q != null; q = places.get(q.parentId)) n[q.level] = q.name;
        return n;
    }
    boolean under(long placeId, long ancestor) {
        for (Place q = places.get(placeId); q != null; q = places.get(q.parentId)) if (q.id == ancestor) return true;
        return false;
    }
    double inventory(String code, long placeId) {
        return stock.stream().filter(s -> s.materialCode.equals(code) && (placeId < 0 || under(s.placeId, placeId))).mapToDouble(s -> s.qty).sum();
    }

    // ---- small helpers
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static float num(String s) {
        try { return s == null || s.isBlank() ? 0 : Float.parseFloat(s.trim()); } catch (NumberFormatException e) { throw new StubServer.Fail("数量格式错误: " + s); }
    }
    /** 12.0 -> "12", 2.5 -> "2.5". */
    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return now().substring(0, 10); }
    /** SQL LIKE with % wildcards; a value without % must be contained. */
    static boolean like(String value, String pattern) {
        if (pattern == null || pattern.isBlank()) return true;
        String p = pattern.replace("%", "");
        return value != null && value.toLowerCase().contains(p.toLowerCase());
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAIAAABvFaqvAAAAH0lEQVR42mNwaDhAFcQwatCoQaMGjRo0atCoQQNvEAAUDGAu+OFlZgAAAABJRU5ErkJggg==");
    /**
     * A version's file: a minimal package of the app with that version's code and name, tracked in stubs/server/apk
     * and made there with Debian's aapt, e.g. for 1.1.0: {@code aapt package -f -M AndroidManifest.xml
     * -I /usr/share/android-framework-res/framework-res.apk --version-code 2 --version-name 1.1.0 -F app-1.1.0.apk}
     */
    static byte[] apk(String name) {
        try (InputStream in = Db.class.getResourceAsStream(name)) { return in.readAllBytes(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
