// Stand-in for the app's REST backend: storage, materials, purchase and sales orders, pick lists (api.md §5 D4-D7, G, H, I).
package stubserver;

import stubserver.Db.*;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.Db.map;

final class Scm {
    private Scm() {}

    static void routes(StubServer s) {
        Db db = s.db;
        // D4-D7 storage places
        s.on("app/scm/warehouse/list", r -> places(db, 0, -1));
        s.on("app/scm/area/list", r -> places(db, 1, id(r, "warehouseId", "repositoryWarehouseId")));
        s.on("app/scm/shelves/list", r -> places(db, 2, id(r, "areaId", "repositoryAreaId")));
        s.on("app/scm/location/list", r -> places(db, 3, id(r, "shelvesId", "repositoryShelvesId")));
        // G. pick lists
        s.on("app/common/like/customer", r -> db.customers.entrySet().stream().filter(e -> like(r, e.getKey(), e.getValue())).limit(30)
                .map(e -> map("customerNo", e.getKey(), "code", e.getKey(), "name", e.getValue())).collect(Collectors.toList()));
        s.on("app/common/like/supplier", r -> db.suppliers.entrySet().stream().filter(e -> like(r, e.getKey(), e.getValue())).limit(30)
                .map(e -> map("code", e.getKey(), "name", e.getValue())).collect(Collectors.toList()));
        s.on("app/common/like/material", r -> db.materials.values().stream().filter(m -> like(r, m.get("materialCode"), m.get("materialName"))).limit(30)
                .map(m -> map("materialCode", m.get("materialCode"), "materialName", m.get("materialName"), "specifications", m.get("specifications"),
                        "inventory", Db.fmt(db.inventory(m.get("materialCode"), -1)))).collect(Collectors.toList()));
        s.on("app/common/like/order", r -> db.salesOrders.values().stream().filter(o -> like(r, o.get("orderNo"), o.get("contractNo"), o.get("materialCode")))
                .limit(30).map(o -> map("orderNo", o.get("orderNo"), "contractNo", o.get("contractNo"), "materialCode", o.get("materialCode"),
                        "quantity", o.get("quantity"), "name", db.customers.get(o.get("customerNo")))).collect(Collectors.toList()));
        s.on("app/common/like/purchase", r -> db.purchases.values().stream()
                .filter(o -> like(r, o.get("purchaseOrderCode"), o.get("contractNo"), o.get("materialCode"))).limit(30).map(o -> purchase(db, o))
                .collect(Collectors.toList()));
        // H. materials and stock
        s.on("app/scm/material/info", r -> materialView(db, material(db, r.need("materialCode", "物料编码")), 0, 0, null, 0));
        s.on("app/scm/material/setting", r -> db.materialAttrs);
        s.on("app/scm/material", r -> {
            String code = r.s("materialCode").isEmpty() ? String.format("M%06d", db.seq + 1) : r.s("materialCode");
            if (db.materials.containsKey(code)) throw new Fail("物料编码已存在: " + code);
            db.material(code, r.need("materialName", "物料名称"), r.s("materialCategory"), r.s("type"), r.s("specifications"), r.s("unit"));
            r.p.forEach((k, v) -> { if (!v.isBlank()) db.materials.get(code).putIfAbsent(k, v); });
            return materialView(db, db.materials.get(code), 0, 0, null, 0);
        });
        s.on("app/scm/material/bom", r -> {
            Map<String, String> root = db.materials.values().stream().filter(m -> m.get("id").equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> new Fail("物料不存在"));
            List<Object> out = new ArrayList<>();
            bom(db, root, 0, 0, null, out);
            return out;
        });
        s.on("app/scm/storage/business", r -> {
            Map<String, String> m = material(db, r.need("materialCode", "物料编码"));
            return db.stock.stream().filter(x -> x.materialCode.equals(m.get("materialCode")) && x.qty != 0).map(x -> {
                String[] n = db.placeNames(x.placeId);
                return map("inventory", Db.fmt(x.qty), "unit", m.get("unit"), "warehouseName", n[0], "areaName", n[1], "shelvesName", n[2], "locationName", n[3]);
            }).collect(Collectors.toList());
        });
        s.on("app/scm/storage/info", r -> {
            String code = material(db, r.need("materialCode", "物料编码")).get("materialCode");
            long place = placeId(db, r);
            if (place <= 0) throw new Fail("请选择仓库");
            Stock exact = db.stock.stream().filter(x -> x.placeId == place && x.materialCode.equals(code)).findFirst().orElse(null);
            return map("materialCode", code, "inventory", Db.fmt(db.inventory(code, place)), "repositoryMaterialInventoryId", exact == null ? "" : String.valueOf(exact.id));
        });
        s.on("app/scm/workorder/byBarCode", r -> {
            String code = r.need("barCode", "条码");
            WorkOrder w = db.order(code);
            if (w != null) return map("materialCode", w.materialCode, "materialName", w.drawingName, "code", w.identify,
                    "quantity", Db.fmt(Math.max(0, w.planQuantity - db.completeQuantity(w))));
            Map<String, String> m = db.materials.get(code);
            if (m == null) throw new Fail("未找到对应的工单");
            return map("materialCode", m.get("materialCode"), "materialName", m.get("materialName"), "quantity", Db.fmt(db.inventory(code, -1)));
        });
        s.on("app/scm/purchase/byCode", r -> purchase(db, Optional.ofNullable(db.purchases.get(r.need("code", "采购单号")))
                .orElseThrow(() -> new Fail("采购单不存在"))));
        s.on("app/scm/purchase/setting", r -> db.purchaseAttrs);
        s.on("app/scm/storage/in", r -> {
            for (Map<String, String> rec : r.records()) {
                String code = material(db, rec.get("materialCode")).get("materialCode");
                float qty = qty(rec);
                Stock st = db.addStock(code, byNames(db, rec), qty);
                Map<String, String> po = db.purchases.get(rec.getOrDefault("referenceId", ""));
                if (po != null && "采购入库".equals(rec.get("typeStr"))) po.put("received", Db.fmt(Db.num(po.get("received")) + qty));
                log(db, "in", rec, st);
            }
            return true;
        });
        s.on("app/scm/storage/out", r -> {
            for (Map<String, String> rec : r.records()) {
                String code = material(db, rec.get("materialCode")).get("materialCode");
                float qty = qty(rec);
                long place = byNames(db, rec);
                if (db.inventory(code, place) < qty) throw new Fail("库存不足，当前库存 " + Db.fmt(db.inventory(code, place)));
                double left = qty;
                List<Stock> rows = db.stock.stream().filter(x -> x.materialCode.equals(code) && db.under(x.placeId, place) && x.qty > 0)
                        .sorted(Comparator.comparing(x -> x.placeId != place)).collect(Collectors.toList());
                for (Stock x : rows) { double take = Math.min(left, x.qty); x.qty -= take; left -= take; }
                shipped(db, rec, code, qty);
                log(db, "out", rec, rows.get(0));
            }
            return true;
        });
        s.on("app/scm/storage/check", r -> {
            String code = material(db, r.need("materialCode", "物料编码")).get("materialCode");
            long place = placeId(db, r);
            if (place <= 0) throw new Fail("请选择仓库");
            float counted = Db.num(r.need("inventoryCount", "盘点数量"));
            Stock row = db.stock.stream().filter(x -> String.valueOf(x.id).equals(r.s("repositoryMaterialInventoryId")) && db.under(x.placeId, place))
                    .findFirst().orElseGet(() -> db.addStock(code, place, 0));
            double before = db.inventory(code, place);
            row.qty += counted - before;
            Map<String, String> rec = new LinkedHashMap<>(r.p);
            rec.put("originalCount", Db.fmt(before));
            rec.put("difference", Db.fmt(counted - before));
            log(db, "check", rec, row);
            return true;
        });
        s.on("app/scm/purchase", r -> {
            List<String> codes = new ArrayList<>();
            for (Map<String, String> rec : r.records()) {
                material(db, rec.get("materialCode"));
                qty(rec);
                Map<String, String> po = new LinkedHashMap<>(rec);
                String code = rec.getOrDefault("purchaseOrderCode", "").isBlank() ? "CG-" + (++db.seq) : rec.get("purchaseOrderCode");
                if (db.purchases.containsKey(code)) throw new Fail("采购单号已存在: " + code);
                po.put("purchaseOrderCode", code);
                po.put("received", "0");
                po.put("createBy", r.user.nickName);
                po.put("createTime", Db.now());
                db.purchases.put(code, po);
                codes.add(code);
            }
            return codes;
        });
        // I. sales orders
        s.on("app/order/setting", r -> db.orderAttrs);
        s.on("app/order", r -> {
            List<String> nos = new ArrayList<>();
            for (Map<String, String> rec : r.records()) {
                material(db, rec.get("materialCode"));
                if (!db.customers.containsKey(rec.getOrDefault("customerNo", ""))) throw new Fail("客户不存在: " + rec.get("customerNo"));
                qty(rec);
                Map<String, String> o = new LinkedHashMap<>(rec);
                String no = rec.getOrDefault("orderNo", "").isBlank() ? "SO-" + (++db.seq) : rec.get("orderNo");
                if (db.salesOrders.containsKey(no)) throw new Fail("订单号已存在: " + no);
                o.put("orderNo", no);
                o.putIfAbsent("orderDate", Db.today());
                o.put("shipped", "0");
                db.salesOrders.put(no, o);
                nos.add(no);
            }
            return nos;
        });
        s.on("app/order/list", r -> db.salesOrders.values().stream().filter(o -> has(r, "contractNo", o) && has(r, "orderNo", o)
                && has(r, "materialCode", o) && has(r, "customerNo", o)
                && (r.s("startDate").isEmpty() || o.get("orderDate").compareTo(r.s("startDate")) >= 0)
                && (r.s("endDate").isEmpty() || o.get("orderDate").compareTo(r.s("endDate")) <= 0)
                && (r.s("status").isEmpty() || r.s("status").equals(orderView(db, o).get("status")))).map(o -> orderView(db, o)).collect(Collectors.toList()));
        s.on("app/order/info/{orderNo}", r -> orderView(db, Optional.ofNullable(db.salesOrders.get(r.var(0))).orElseThrow(() -> new Fail("订单不存在"))));
    }

    // ---- helpers
    private static long id(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return Long.parseLong(r.s(k));
        return Long.parseLong(r.need("id", "上级"));
    }

    private static List<Object> places(Db db, int level, long parent) {
        return db.places.values().stream().filter(p -> p.level == level && (level == 0 || p.parentId == parent)).map(db::placeView).collect(Collectors.toList());
    }

    /** The most specific of the chosen repository*Id parameters, or -1. */
    static long placeId(Db db, Req r) {
        long id = -1;
        for (String k : new String[]{"repositoryWarehouseId", "repositoryAreaId", "repositoryShelvesId", "repositoryLocationId"}) {
            long v = r.s(k).matches("\\d+") ? Long.parseLong(r.s(k)) : -1;
            if (v > 0 && db.places.containsKey(v)) id = v;
        }
        return id;
    }

    /** The place named by repositoryWarehouseStr/AreaStr/ShelvesStr/LocationStr. */
    private static long byNames(Db db, Map<String, String> rec) {
        long parent = 0;
        String[] keys = {"repositoryWarehouseStr", "repositoryAreaStr", "repositoryShelvesStr", "repositoryLocationStr"};
        for (int level = 0; level < 4; level++) {
            String name = rec.getOrDefault(keys[level], "").trim();
            if (name.isEmpty()) { if (level == 0) throw new Fail("请选择仓库"); break; }
            long pid = parent;
            int lv = level;
            parent = db.places.values().stream().filter(p -> p.level == lv && (lv == 0 || p.parentId == pid) && p.name.equals(name)).map(p -> p.id)
                    .findFirst().orElseThrow(() -> new Fail("库位不存在: " + name));
        }
        return parent;
    }

    private static Map<String, String> material(Db db, String code) {
        Map<String, String> m = code == null ? null : db.materials.get(code.trim());
        if (m == null) throw new Fail("物料不存在: " + Objects.toString(code, ""));
        return m;
    }

    private static float qty(Map<String, String> rec) {
        float q = Db.num(rec.get("quantity"));
        if (q <= 0) throw new Fail("数量必须大于0");
        return q;
    }

    static void log(Db db, String kind, Map<String, String> rec, Stock st) {
        Map<String, String> l = new LinkedHashMap<>(rec);
        l.put("kind", kind);
        l.put("stockId", String.valueOf(st.id));
        l.put("time", Db.now());
        db.storageLog.add(l);
    }

    /** An order outbound counts as shipped on the sales order and as a shipment of its work order. */
    private static void shipped(Db db, Map<String, String> rec, String code, float qty) {
        if (!"订单出库".equals(rec.get("typeStr"))) return;
        String ref = rec.getOrDefault("referenceId", "");
        Map<String, String> o = db.salesOrders.get(ref);
        if (o != null) o.put("shipped", Db.fmt(Db.num(o.get("shipped")) + qty));
        WorkOrder w = db.order(ref);
        if (w == null) w = db.orders.stream().filter(x -> ref.equals(x.orderNo) && code.equals(x.materialCode)).findFirst().orElse(null);
        if (w == null) return;
        OutGoods g = new OutGoods();
        g.id = (int) ++db.seq; g.workOrderId = Integer.parseInt(w.id); g.quantity = qty; g.remark = rec.get("remark");
        g.createBy = rec.getOrDefault("outUser", ""); g.createTime = Db.now(); g.bill = rec.getOrDefault("outCode", "");
        db.outGoods.add(g);
    }

    private static boolean like(Req r, String... values) {
        String k = r.s("keyword").isEmpty() ? r.s("name") : r.s("keyword");
        return Stream.of(values).anyMatch(v -> Db.like(v, k));
    }

    private static boolean has(Req r, String key, Map<String, String> o) { return Db.like(o.get(key), r.s(key)); }

    private static Map<String, Object> materialView(Db db, Map<String, String> m, long id, long parent, Object num, int level) {
        Map<String, Object> v = map("id", id > 0 ? id : Long.parseLong(m.get("id")), "parentId", parent, "repositoryMaterialWarehouseId", Long.parseLong(m.get("id")),
                "materialName", m.get("materialName"), "materialCode", m.get("materialCode"), "materialCategory", m.getOrDefault("materialCategory", ""),
                "type", m.get("type"), "specifications", m.getOrDefault("specifications", ""), "inventory", db.inventory(m.get("materialCode"), -1),
                "unit", m.get("unit"), "pic", m.get("pic"), "attr1", m.get("attr1"), "attr2", m.get("attr2"), "attr3", m.get("attr3"),
                "level", level, "sort", 0);
        if (num != null) v.put("num", num);
        return v;
    }

    /** Flat BOM: parents before children, node ids numbered in walk order. */
    private static void bom(Db db, Map<String, String> m, long parent, int level, Object num, List<Object> out) {
        long id = out.size() + 1;
        out.add(materialView(db, m, id, parent, num, level));
        for (Object[] b : db.boms) if (b[0].equals(m.get("materialCode"))) bom(db, db.materials.get((String) b[1]), id, level + 1, b[2], out);
    }

    private static Map<String, Object> purchase(Db db, Map<String, String> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("quantity", Db.fmt(Math.max(0, Db.num(o.get("quantity")) - Db.num(o.get("received")))));
        v.put("materialName", db.materials.getOrDefault(o.get("materialCode"), Map.of()).get("materialName"));
        return v;
    }

    private static Map<String, Object> orderView(Db db, Map<String, String> o) {
        float qty = Db.num(o.get("quantity")), shipped = Db.num(o.get("shipped"));
        boolean producing = db.orders.stream().anyMatch(w -> o.get("orderNo").equals(w.orderNo));
        String status = shipped >= qty ? "4" : shipped > 0 ? "3" : producing ? "2" : "1";
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.putAll(map("name", db.customers.get(o.get("customerNo")), "materialName", db.materials.getOrDefault(o.get("materialCode"), Map.of()).get("materialName"),
                "deliveryDate", o.getOrDefault("deliveryDate", ""), "status", status, "rate", qty == 0 ? 0 : Math.min(100, Math.round(shipped * 100 / qty))));
        return v;
    }
}
