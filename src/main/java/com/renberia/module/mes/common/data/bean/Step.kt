/*
 * Holds one step's identifiers, quantity counts, reasons, clock time and completion state, and
 * passes it between Android components as a Parcelable. Gson fills stepName from JSON "name" or
 * "stepName", and fills stepId and id from their own keys. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, with a presence flag before each
 * nullable count. Changing one without the other shifts every later field.
 */
package com.renberia.module.mes.common.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Step(
    @SerializedName("stepId")
    var stepId: String?,
    @SerializedName("name", alternate = ["stepName"])
    val stepName: String,
    @SerializedName("id")
    val id: String = "",
    val waitingApproveCount: Float? = null,
    val okCount: Float? = null,
    val reWorkCount: Float? = null,
    val ngCount: Float? = null,
    var ngReasons: String? = null,
    var reReasons: String? = null,
    var clockTime: String? = null,
    var isComplete: Int = 0,
    var remain: Float = 0.0f
) : Parcelable {

    // Falls back to id when no explicit stepId is set
    fun stepId() = stepId ?: id

    /**
     * Each nullable count is read as an Int flag and then, only if the flag is not 0, a Float.
     * stepName and id are force-unwrapped, so a null in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat()
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, okCount 3.5 writes 1 then 3.5, but a null okCount writes only 0, so the reader
     * takes two values or one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stepId)
        out.writeString(stepName)
        out.writeString(id)
        if (waitingApproveCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(waitingApproveCount)
        }
        if (okCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(okCount)
        }
        if (reWorkCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(reWorkCount)
        }
        if (ngCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(ngCount)
        }
        out.writeString(ngReasons)
        out.writeString(reReasons)
        out.writeString(clockTime)
        out.writeInt(isComplete)
        out.writeFloat(remain)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild a Step and to create arrays
     * of Step.
     */
    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(parcel)
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }

}
