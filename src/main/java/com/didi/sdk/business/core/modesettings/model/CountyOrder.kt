/*
 * Holds the county-region order setting read from JSON through Gson and moves the chosen county
 * selection to and from JSON for an H5 page and for submission. The selection is reached through
 * settingItems, countyRegion, countyInfo and then chooseCountyInfo, and any null link along that
 * chain makes reads return empty values. updateCountyInfoByH5 swaps that selection in place, so
 * later getters and display text reflect what the page sent.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(
    @SerializedName("setting_items")
    val settingItems: SettingItems?
) : Serializable {
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        if (countyInfoJson == null || StringUtils.isEmpty(countyInfoJson)) return
        // The stored selection is replaced only when the parsed payload carries a non-null
        // chooseCountyInfo and the whole chain down to countyInfo exists; otherwise the old
        // selection stays.
        Gson().fromJson(countyInfoJson, CountyH5BridgeInfo::class.java)?.chooseCountyInfo?.let {
            settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = it
        }
    }

    /**
     * Any serialization exception yields an empty string; a null selection is still wrapped and
     * serialized.
     */
    fun getH5CallbackCountyInfoJson(): String = try {
        Gson().toJson(CountyH5BridgeInfo(settingItems?.countyRegion?.countyInfo?.chooseCountyInfo))
    } catch (e: Exception) {
        ""
    }

    fun getSubmitSelectCountyValues(): String {
        val countyRegion = settingItems?.countyRegion
        // Submission is empty unless the region exists and reports open, so a closed switch
        // discards any kept selection.
        if (countyRegion?.isOpen() != true) return ""
        val chooseCountyInfo = countyRegion.countyInfo?.chooseCountyInfo ?: return ""
        return try {
            Gson().toJson(chooseCountyInfo)
        } catch (e: Exception) {
            ""
        }
    }

    class SettingItems(
        @SerializedName("county_region")
        val countyRegion: CountyRegion?
    ) : Serializable

    class CountyRegion(
        @SerializedName("open_button_desc")
        val openButtonDesc: String?,
        @SerializedName("open_recommend_icon")
        val openRecommendIcon: String?,
        @SerializedName("county_info")
        val countyInfo: CountyInfo?
    ) : Switch(), Serializable {
        /**
         * The chosen template is formatted with the market county name, or with an empty string
         * when none is set; for example, "Open %s" with "East" gives "Open East".
         */
        fun getOpenButtonDescResult(): String? =
            (if (!StringUtils.isEmpty(openButtonDesc)) openButtonDesc else getString(R.string.hh_modesettings_open_button_desc))?.format(
                countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            )
    }

    class CountyInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("choose_county_desc")
        var chooseCountyDesc: String?,
        @SerializedName("choose_county_info")
        var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {
        fun getChooseCountyDescResult(): String {
            val result = chooseCountyDesc?.takeIf { !StringUtils.isEmpty(it) }
                ?: getString(R.string.hh_modesettings_selected_county_desc)
            val selectValues = chooseCountyInfo?.getSelectValues()
            // The template is used only when the joined list is non-empty; with regions A and B it
            // receives "A、B", and with no named regions the result is empty.
            return if (!StringUtils.isEmpty(selectValues)) result.format(selectValues) else ""
        }
    }

    class ChooseCountyInfo(
        /**
         * 市场区域
         */
        @SerializedName("market_county_info")
        val marketCountyInfo: CountyModel?,

        /**
         * 已选区域列表
         */
        @SerializedName("county_region_list")
        val countyRegionList: ArrayList<CountyModel>?
    ) : Serializable {
        /**
         * Entries with empty descriptions are dropped before joining; a null list gives null, and
         * a list with no named entries gives an empty string.
         */
        fun getSelectValues(): String? =
            countyRegionList?.filter { !StringUtils.isEmpty(it.countyDesc) }?.joinToString(separator = "、") { "${it.countyDesc}" }
    }

    class CountyModel(
        /**
         * 区域ID
         */
        @SerializedName("county_id")
        val countyId: String?,

        /**
         * 区域名称
         */
        @SerializedName("county_desc")
        val countyDesc: String?
    ) : Serializable
}
