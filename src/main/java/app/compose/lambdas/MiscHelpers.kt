/*
 * Holds small stateless static helpers called from several places: a Compose group runner,
 * null-checking wrappers, BouncyCastle ASN.1 and provider helpers, integer and float formulas, and
 * many StringBuilder concatenations. No helper keeps state between calls. Those that receive a
 * StringBuilder or HashMap change the caller's object in place. Each helper stands alone, so no
 * calling order is required.
 */
package app.compose.lambdas

import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateWriter

import com.elbevel.buffer.PlatformBuffer

import java.io.IOException
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.pqc.jcajce.provider.snova.SnovaKeyFactorySpi
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi
import org.bouncycastle.util.Arrays

// Small helper bodies shared by several call sites.
object MiscHelpers {
    /**
     * Runs group first and only then calls endNode(). If group throws, endNode() is never reached.
     * The returned Boolean reports whether composition tracing is in progress and says nothing
     * about group.
     */
    @JvmStatic
    fun runInNode(frame: Composer, key: Int, group: (Composer, Int) -> Unit): Boolean {
        group(frame, key)
        frame.endNode()
        return isTraceInProgress()
    }

    /**
     * Null-checks sequence, then function, and each failure names its paired String in the
     * exception message. The iterator is taken from sequence alone; function takes part only in
     * the check.
     */
    @JvmStatic
    fun iteratorOf(sequence: Sequence<*>?, sequenceName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

    // Copy of the octets of the element at `index`.
    @JvmStatic
    fun getOctetAt(
        aSN1Sequence: ASN1Sequence,
        index: Int,
    ): ByteArray {
        // getInstance throws if the element is not an OCTET STRING. The clone lets callers change
        // the returned bytes without touching the array held inside the sequence.
        return Arrays.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(index)).getOctets())
    }

    @JvmStatic
    fun registerSphincsPlus(bouncyCastleProvider: BouncyCastleProvider, aSN1ObjectIdentifier: ASN1ObjectIdentifier) {
        // Gives the provider a new SPHINCSPlusKeyFactorySpi as the converter for key info tagged
        // with this OID.
        bouncyCastleProvider.addKeyInfoConverter(aSN1ObjectIdentifier, SPHINCSPlusKeyFactorySpi())
    }

    @JvmStatic
    fun registerSnova(bouncyCastleProvider: BouncyCastleProvider, aSN1ObjectIdentifier: ASN1ObjectIdentifier) {
        // Same registration as registerSphincsPlus, with a new SnovaKeyFactorySpi for the given
        // OID.
        bouncyCastleProvider.addKeyInfoConverter(aSN1ObjectIdentifier, SnovaKeyFactorySpi())
    }

    /**
     * First passes placeable to the placement scope, then adds the apparent-to-real offset of
     * place (the other Placeable) to initialOffset. IntOffset packs x and y into one Long, and
     * plus adds each axis separately, so (3, 4) plus (1, -2) gives (4, 2).
     */
    @JvmStatic
    fun placeWithOffset(scope: Placeable.PlacementScope, placeable: Placeable, place: Placeable, initialOffset: Long): Long {
        scope.handleMotionFrameOfReferencePlacement(placeable)
        return IntOffset.plus_qkQi6aY(initialOffset, Placeable.`_access$getApparentToRealOffset_nOcc_ac`(place))
    }

    /**
     * For example, value 10, offset 2, scale 0.5 and base 1 give (10 - 2) * 0.5 + 1 = 5.
     */
    @JvmStatic
    fun scaledDelta(value: Float, offset: Float, scale: Float, base: Float): Float = (value - offset) * scale + base

    /**
     * The division truncates toward zero before base is added, so (7 - 0) / 2 + 1 = 4 and (-3 - 0)
     * / 2 + 0 = -1. A divisor of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun divideOffset(value: Int, offset: Int, divisor: Int, base: Int): Int = (value - offset) / divisor + base

    /**
     * Long arithmetic wraps silently on overflow. For example, 3 * 4 + 5 + 1 = 18.
     */
    @JvmStatic
    fun multiplyAdd(value: Long, factor: Long, addend: Long, extra: Long): Long = value * factor + addend + extra

    /**
     * Uses the binary class name, so a String gives prefix + java.lang.String and a nested class
     * appears as Outer$Inner.
     */
    @JvmStatic
    fun concatClassName(obj: Any, prefix: String): String = prefix + obj.javaClass.name

    /**
     * The parameter order differs from the output order: concatTwoInts(3, "id=", "/", 4) returns
     * "id=3/4".
     */
    @JvmStatic
    fun concatTwoInts(first: Int, protocolCommand: String, separator: String, second: Int): String = StringBuilder(protocolCommand).append(first).append(separator).append(second).toString()

    @JvmStatic
    fun concatInt(protocolCommand: String, item: Int): String = StringBuilder(protocolCommand).append(item).toString()

    @JvmStatic
    fun concatLong(protocolCommand: String, item: Long, tableName: String): String = StringBuilder(protocolCommand).append(item).append(tableName).toString()

    /**
     * The Fragment is appended through its toString().
     */
    @JvmStatic
    fun concatFragment(protocolCommand: String, item: Fragment, tableName: String): String = StringBuilder(protocolCommand).append(item).append(tableName).toString()

    /**
     * Appending a Class uses its toString(), which adds a kind word, as in "class
     * java.lang.String". concatClassName gives only the bare name.
     */
    @JvmStatic
    fun concatClass(protocolCommand: String, item: Class<*>, suffix: String): String = StringBuilder(protocolCommand).append(item).append(suffix).toString()

    @JvmStatic
    fun concatStrings(protocolCommand: String, item: String): String = StringBuilder(protocolCommand).append(item).toString()

    @JvmStatic
    fun joinThree(protocolCommand: String, item: String, resourceType: String): String = protocolCommand + item + resourceType

    @JvmStatic
    fun concatFive(protocolCommand: String, item: String, resourceType: String, argument: String, returnValue: String): String = StringBuilder(protocolCommand).append(item).append(resourceType).append(argument).append(returnValue).toString()

    /**
     * Returns the builder rather than a String so the caller can keep appending. newBuilderOf
     * below produces the same kind of result starting from an empty builder.
     */
    @JvmStatic
    fun newBuilderWithInt(item: Int, protocolCommand: String, resourceType: String): StringBuilder = StringBuilder(protocolCommand).append(item).append(resourceType)

    @JvmStatic
    fun newBuilderOf(protocolCommand: String, item: String): StringBuilder = StringBuilder().append(protocolCommand).append(item)

    @JvmStatic
    fun newBuilderOfThree(protocolCommand: String, item: String, resourceType: String): StringBuilder = StringBuilder(protocolCommand).append(item).append(resourceType)

    @JvmStatic
    fun newBuilderOfFive(protocolCommand: String, item: String, resourceType: String, argument: String, returnValue: String): StringBuilder = StringBuilder(protocolCommand).append(item).append(resourceType).append(argument).append(returnValue)

    /**
     * Appends to the caller's builder in place, in parameter order, and returns nothing.
     */
    @JvmStatic
    fun appendAll(protocolCommand: StringBuilder, item: String, resourceType: String, argument: String, returnValue: String) { protocolCommand.append(item); protocolCommand.append(resourceType); protocolCommand.append(argument); protocolCommand.append(returnValue) }

    /**
     * charSequence[index] throws IndexOutOfBoundsException for an index outside 0 until length,
     * and then function1 never runs.
     */
    @JvmStatic
    fun applyToCharAt(charSequence: CharSequence, index: Int, function1: (Char) -> Any?): Any? = function1.invoke(charSequence[index])

    /**
     * The byte is read from the buffer before function2 runs. It is then passed as function2's
     * second argument, after value.
     */
    @JvmStatic
    fun applyToReadByte(
        bufferStateVariable: PlatformBuffer,
        function2: (Int?, Byte) -> Any?,
        value: Int?,
    ): Any? = function2(value, bufferStateVariable.readByte())

    /**
     * Builds a new XMSSMTParameters from height, layers and the OID and stores it under key. An
     * existing entry with the same key is replaced, and HashMap also accepts a null key.
     */
    @JvmStatic
    fun putXmssmtParameters(height: Int, layers: Int, aSN1ObjectIdentifier: ASN1ObjectIdentifier, hashMap: HashMap<Int?, XMSSMTParameters>, key: Int?) {
        hashMap.put(key, XMSSMTParameters(height, layers, aSN1ObjectIdentifier))
    }

    @JvmStatic
    fun readSavedState(bundle: Bundle?, bundleName: String, key: String?, keyName: String, reader: Bundle): Bundle {
        // bundle and key are only null-checked, each failure naming its paired String. The
        // returned value is built from reader, not from bundle.
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(key, keyName)
        return SavedStateReader.constructor_impl(reader)
    }

    @JvmStatic
    fun writeSavedState(bundle: Bundle?, bundleName: String, key: String?, keyName: String, writer: Bundle): Bundle {
        // Performs the same checks as readSavedState, with the result built from writer instead.
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(key, keyName)
        return SavedStateWriter.constructor_impl(writer)
    }

    /**
     * Appends the RecyclerView's exceptionLabel() to the caller's builder, which stays modified,
     * and returns the builder's full text.
     */
    @JvmStatic
    fun appendExceptionLabel(exception: RecyclerView, protocolCommand: StringBuilder): String { protocolCommand.append(exception.exceptionLabel()); return protocolCommand.toString() }

    /**
     * A null message is appended as the text null, so a builder holding "read failed: " yields
     * "read failed: null".
     */
    @JvmStatic
    fun appendMessage(ioException: IOException, protocolCommand: StringBuilder): String { protocolCommand.append(ioException.message); return protocolCommand.toString() }
}
