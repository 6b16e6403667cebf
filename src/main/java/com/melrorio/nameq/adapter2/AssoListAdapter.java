/*
 * Passes a row layout and an item list straight to Adapters and adds nothing of its own.
 */
package com.melrorio.nameq.adapter2;

import com.melrorio.nameq.v2.util.adapters.Adapters;

import java.util.List;

/**
 * The generic list adapter under the name the Java screens, dialogs and holders use.
 */
public class AssoListAdapter extends Adapters {
    public AssoListAdapter(int layoutRes, List<?> items) {
        super(layoutRes, items);
    }
}
