/*
 * Packs a numeric selector and two untyped captured values into one zero-argument function, so a
 * single class stands in for many small closures. invoke dispatches on type. Modes 0 and 1 resolve
 * preference storage, and modes 2 and 4 to 11 run side effects through runAction and yield Unit.
 * Mode 12 wraps a cached serializer, modes 13 and 14 go through descriptor(), mode 15 builds a
 * name-to-index map, and any other value returns element names. Each branch casts first and second
 * to the types it expects, so the pair must match the chosen type or a ClassCastException follows.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.j_2
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.s_2
import app.callbacks.SwitchLambda
import app.collections.MapConstants
import app.collections.firstItem
import app.common.DatePair
import app.content.BodyContent
import app.datastore.DataStoreDelegate
import app.descriptors.Descriptor
import app.descriptors.EnumKind
import app.descriptors.SerialKinds
import app.home.HomeViewModel
import app.json.AlternativeNames
import app.json.JsonCodec
import app.main.ViewModelAction
import app.models.Device
import app.models.ReferralLink
import app.models.SupportTicket
import app.navigation.BundleKey
import app.request.CacheKey
import app.serialization.CategoryClickHandler
import app.serialization.ClassCache
import app.serialization.EnumDescriptor
import app.serialization.EnumSerializer
import app.serializers.Serializer
import app.theme.ThemeSettings
import app.token.CreateTokenResponse
import app.ui.screens.isTruthy
import app.util.DescriptorUtils
import io.ktor.utils.io.b0_2
import io.vless.client.MainActivity
import java.io.File
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

// Runs one of several small actions, selected by [type], on the two captured values.
class LambdaAction : () -> Any? {

    /**
     * Selects the branch in invoke, runAction and descriptor, and never changes after
     * construction.
     */
    val type: Int
    /**
     * What first and second hold depends entirely on type; they are only cast when a branch uses
     * them.
     */
    val first: Any?
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Fixes type 14 with the serial name "kotlin.Unit", so descriptor() builds an object-kind
     * descriptor under that name.
     */
    constructor(serializer: EnumSerializer) {
        type = 14
        this.first = serializer
        this.second = "kotlin.Unit"
    }

    override fun invoke(): Any? {
        return when (type) {
            // Opens the preferences file named by second in mode 0 (private).
            0 -> (first as Context).getSharedPreferences(second as String, 0)
            1 -> {
                val context = first as Context
                val name = (second as DataStoreDelegate).name
                // Uses the application context's files directory, so for name "settings" the
                // result is files/datastore/settings.preferences_pb.
                File(context.applicationContext.filesDir, "datastore/${name}.preferences_pb")
            }
            2 -> runAction()
            3 -> b0_2.b(
                GlobalScope, first as CoroutineContext, false, CreateTokenResponse(second as BodyContent, null)
            ).c
            4, 5, 6, 7, 8, 9, 10, 11 -> runAction()
            // Resolves the serializer for the key through the cache's compute function and wraps
            // the result.
            12 -> CategoryClickHandler((first as ClassCache).compute.invoke(second as CacheKey) as Serializer)
            13 -> descriptor()
            14 -> descriptor()
            15 -> {
                // Maps every element name (and alternative name) to its index.
                val serialDescriptor = first as Descriptor
                val json = second as JsonCodec
                val indices = LinkedHashMap<String, Int>()
                // Names are lowercased only when the codec's case-insensitive-enum option is on
                // and the descriptor is an enum.
                val ignoreCase = json.configuration.caseInsensitiveEnums && serialDescriptor.kind == EnumKind
                // Runs before any index is recorded.
                ThemeSettings.checkCollisions(serialDescriptor, json)
                val count = serialDescriptor.elementCount()
                repeat(count) { index ->
                    val annotations = serialDescriptor.elementAnnotations(index)
                    val jsonNames = annotations.filterIsInstance<AlternativeNames>()
                    // Only the first AlternativeNames annotation counts; an element without one
                    // contributes no alternative names.
                    val jsonName = jsonNames.firstItem()?.names
                    jsonName?.forEach { name ->
                        var alternativeName = name
                        if (ignoreCase) alternativeName = alternativeName.lowercase()
                        ThemeSettings.addIndex(indices, serialDescriptor, alternativeName, index)
                    }
                    // The element's own name enters the map only on the ignoreCase path,
                    // lowercased; otherwise only alternative names are indexed.
                    val elementName = if (ignoreCase) serialDescriptor.elementName(index).lowercase() else null
                    if (elementName != null) ThemeSettings.addIndex(indices, serialDescriptor, elementName, index)
                }
                // Example with ignoreCase on, element "A" (alternative "x") and element "B": the
                // result is {x=0, a=0, b=1}. An empty result returns the shared MapConstants.EMPTY
                // instead of a new map.
                return if (indices.isEmpty()) MapConstants.EMPTY else indices
            }

            else -> {
                val serialDescriptor = first as Descriptor
                val count = serialDescriptor.elementCount()
                // With zero elements an empty array comes back and second is not touched.
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    j_2.y(second)
                    for (i in 0 until count) {
                        names[i] = serialDescriptor.elementName(i)
                    }
                }
                names
            }
        }
    }


    /**
     * Performs the side-effect modes and returns Unit, which invoke passes back to its caller.
     */
    fun runAction() {
        when (type) {
            2 -> (first as s_2).e(second as BundleKey, false)
            4 -> {
                val activity = first as MainActivity
                val viewModel = second as HomeViewModel
                // Both activity fields are derived from the same view model.
                activity.appLogger = ViewModelAction(viewModel, 0)
                activity.vpnViewModel = viewModel
            }
            5 -> {
                // Mode 5 calls first with null, then second with false, in that order.
                val unitAction = first as (Any?) -> Any?
                unitAction.invoke(null)

                val booleanAction = second as (Any?) -> Any?
                booleanAction.invoke(false)
            }
            6 -> (second as MutableState<String>).value = (first as Device).id
            7 -> (first as ClipboardManager).setText(AnnotatedString(second as String))
            8 -> {
                val function = first as (Any?) -> Any?
                function.invoke((second as ReferralLink).name)
            }
            // Takes the pair's second component, which must be a String.
            9 -> (second as MutableState<String>).value = (first as DatePair).second as String
            10 -> (second as MutableState<String>).value = (first as SupportTicket).ticketKey
            else -> {
                // Reached for mode 11.
                val mutableState = second as MutableState<Boolean>

                // The two flags passed are always opposite: (true, false) when the state is
                // truthy, (false, true) otherwise.
                if (isTruthy(mutableState)) {
                    val actionWithState = first as (Any?, Any?) -> Any?
                    actionWithState.invoke(true, false)
                } else {
                    val actionWithoutState = first as (Any?, Any?) -> Any?
                    actionWithoutState.invoke(false, true)
                }
            }
        }
    }

    // Returns the stored descriptor or builds one from the captured values.
    fun descriptor(): Descriptor {
        // Type 13 prefers the serializer's custom descriptor. Every other type, including 14 from
        // the shortcut constructor, builds an object-kind descriptor named by second with no
        // element descriptors.
        return when (type) {
            13 -> {
                val serializer = first as EnumSerializer
                var result = serializer.customDescriptor as Descriptor?
                if (result == null) {
                    val values = serializer.values as Array<Enum<*>>
                    // Named by second and sized to the constant count, with constants added in
                    // declaration order, so an enum {ON, OFF} yields elements "ON" and "OFF".
                    val enumDescriptor = EnumDescriptor(second as String, values.size)
                    result = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                result
            }
            else -> DescriptorUtils.buildDescriptor(
                second as String, SerialKinds.objectKind, arrayOf<Descriptor>(), SwitchLambda(first as EnumSerializer, 28)
            )
        }
    }
}
