/*
 * Builds map cluster items from personal or company location records, turning their string
 * coordinates and distances into a position, a title and a "km" snippet that the clustering
 * library reads through the three getters. Records lacking either coordinate leave the position
 * null and set no title or snippet.
 */
package com.melrorio.nameq.objects;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.api.CompanyLocation;
import com.melrorio.nameq.objects.api.PersonalLocation;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Locale;

public class MarkerItem implements ClusterItem {

    public LatLng latLng;
    public int uid;
    public int type;

    //cluster 그릴때 필요한 부분
    public String snippet;
    public String title;

    public String address;
    public String name;

    public MarkerItem(PersonalLocation item) {
        if (StringUtils.hasValue(item.latitude) && StringUtils.hasValue(item.longitude)) {
            // Non-numeric coordinate or distance strings make parseDouble throw, so the
            // constructor fails.
            this.latLng = new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
            if (StringUtils.hasValue(item.group_type)) {
                this.type = Integer.valueOf(item.group_type);
                // Group type 11 takes the record's own uid; any other group type takes f_muid.
                this.uid = Integer.valueOf((this.type == 11) ? item.uid : item.f_muid);
            } else {
                // Without a group type, uid stays 0.
                this.type = -1;
            }
            name = item.name;
            // Distance "3.456" becomes "3.46 km"; Locale.US keeps a dot as decimal separator.
            snippet = String.format(Locale.US, "%.2f km", Double.parseDouble(item.distance));

            // With company A, no name and level B the title is "A B"; without a company it starts
            // with a space.
            StringBuilder str = new StringBuilder();
            if (StringUtils.hasValue(item.company))
                str.append(item.company);
            if (StringUtils.hasValue(item.name))
                str.append(String.format(" %s", item.name));
            if (StringUtils.hasValue(item.level))
                str.append(String.format(" %s", item.level));
            title = str.toString();
        } else {
            this.type = -1;
        }
    }

    public MarkerItem(CompanyLocation item) {
        if (StringUtils.hasValue(item.latitude) && StringUtils.hasValue(item.longitude)) {
            this.latLng = new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
            // Company items always get type 0.
            this.type = 0;
            this.uid = Integer.valueOf(item.uid);
            title = item.company;
            snippet = String.format(Locale.US, "%.2f km", Double.parseDouble(item.distance));
            address = item.address;
        }
    }

    @Override
    public LatLng getPosition() {
        // Null when the source record lacked coordinates.
        return latLng;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
