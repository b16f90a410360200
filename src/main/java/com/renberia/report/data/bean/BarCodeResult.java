/*
 * Models the parsed result of scanned or typed input as nested subclasses for a step, a worker, a
 * work order, a device and an unknown case. Every variant passes its raw input to the base
 * constructor, which stores it in the shared text field. The step, worker and device variants add
 * a string id. The work-order variant carries the order data and a step list that may be null.
 */
package com.renberia.report.data.bean;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 扫码或输入内容的解析结果 */
public abstract class BarCodeResult {

    /**
     * Raw input text, assigned once in the base constructor and never changed afterwards.
     */
    private final String text;

    private BarCodeResult(String text) {
        this.text = text;
    }

    /**
     * The marker argument is ignored; this constructor only forwards the text to the private one.
     */
    public BarCodeResult(String text, DefaultConstructorMarker marker) {
        this(text);
    }

    /** 工艺 */
    public static final class StepResult extends BarCodeResult {

        private final String id;

        public StepResult(String id, String text) {
            super(text);
            this.id = id;
        }

        /** 步骤id */
        public final String getId() {
            return id;
        }
    }

    /** 员工编号 */
    public static final class WorkerResult extends BarCodeResult {

        private final String id;

        public WorkerResult(String id, String text) {
            super(text);
            this.id = id;
        }

        /** 员工id */
        public final String getId() {
            return id;
        }
    }

    /** 工单的结果，可能有多个工艺 */
    public static final class WorkOrderResult extends BarCodeResult {

        private final WorkOrderInfo data;
        private final List<Step> list;

        public WorkOrderResult(WorkOrderInfo data, String text, List<Step> list) {
            super(text);
            this.data = data;
            this.list = list;
        }

        // 未传入 list 时为 null
        public WorkOrderResult(WorkOrderInfo data, String text, List list, int mask, DefaultConstructorMarker marker) {
            // Bit 4 of mask picks the list. A mask of 4 (or 5, 6, 7) passes null and drops
            // whatever list was given, while a mask of 0 keeps the list. The marker is ignored.
            this(data, text, (mask & 4) != 0 ? null : list);
        }

        public final WorkOrderInfo getData() {
            return data;
        }

        public final List<Step> getList() {
            return list;
        }
    }

    /** 设备id编码 */
    public static final class DeviceResult extends BarCodeResult {

        private final String id;

        public DeviceResult(String id, String text) {
            super(text);
            this.id = id;
        }

        public final String getId() {
            return id;
        }
    }

    /** 无法解读的结果 */
    public static final class UnknownResult extends BarCodeResult {

        /**
         * Single shared instance. Its text is a fixed literal, so getText on an unknown result
         * never returns the scanned input.
         */
        public static final UnknownResult INSTANCE = new UnknownResult();

        /**
         * Private, so INSTANCE is the only object of this type that can be made.
         */
        private UnknownResult() {
            super("");
        }
    }

    /** 原始输入文本 */
    public final String getText() {
        return text;
    }
}
