package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

/**
 * The countries of the live TV category picker (layout category_item), named by country or, with
 * the country-by-category-id setting, by the category id's country. Focusing a country (or
 * clicking it) selects it.
 */
class CountryAdapter(
    private val countries: List<CategoryModel>,
    private val isCountryByCategoryId: Boolean,
    private val onSelected: (CategoryModel) -> Unit,
) : RecyclerView.Adapter<CountryAdapter.CountryHolder>() {

    class CountryHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val country = countries[position]
        holder.binding.txtCategoryName.text =
            (if (isCountryByCategoryId) country.countryNameByCatId else country.countryName).orEmpty()
        holder.binding.categoryContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onSelected(countries[it]) }
        }
        holder.binding.categoryContainer.setOnClickListener { holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onSelected(countries[it]) } }
    }

    override fun getItemCount() = countries.size
}
