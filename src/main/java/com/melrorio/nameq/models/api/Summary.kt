/*
 * Groups one summary API response into five parts: association contents, recent name cards, a
 * business notice, recommendation entries and banners. Gson fills each part from the JSON key in
 * its annotation. This class is not Serializable and keeps the generated toString.
 */
package com.melrorio.nameq.models.api

import com.melrorio.nameq.models.database.NameCard
import com.melrorio.nameq.objects.api.AssociationContents
import com.melrorio.nameq.objects.api.Banner
import com.melrorio.nameq.objects.api.Notice
import com.melrorio.nameq.objects.api.Wise
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, so keys missing from the JSON leave empty lists and a blank Notice.
 */
data class Summary(
    @SerializedName("associations") var associationarr: ArrayList<AssociationContents> = arrayListOf(),
    @SerializedName("recent_cards") var recentcardarr: ArrayList<NameCard> = arrayListOf(),
    @SerializedName(value = "biz_notice") var biz_notice: Notice = Notice(),
    @SerializedName("recommends") var recommend: ArrayList<Wise> = arrayListOf(),
    @SerializedName("banners") var banners: ArrayList<Banner> = arrayListOf()
) {
}
