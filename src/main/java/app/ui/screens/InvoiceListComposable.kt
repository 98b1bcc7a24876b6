/*
 * Forwards every argument unchanged, and in the same order, to
 * HomeScreenComponents.destinationCountryPicker. The caller keeps ownership of the country list,
 * the current selection, the loading flag and whether the menu is open. The menu opens or closes
 * only when the caller applies the value it receives through onShowCountryMenuChange.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InvoiceListComposable(
    destinationCountries: List<String>,
    selectedCountry: String,
    onCountrySelected: (String) -> Unit,
    showCountryMenu: Boolean,
    loadingCountries: Boolean,
    onShowCountryMenuChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    HomeScreenComponents.destinationCountryPicker(
        destinationCountries,
        selectedCountry,
        onCountrySelected,
        showCountryMenu,
        loadingCountries,
        onShowCountryMenuChange,
        modifier,
    )
}
