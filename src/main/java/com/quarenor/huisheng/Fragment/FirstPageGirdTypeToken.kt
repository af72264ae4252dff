/*
 * Gives Gson the full generic list type for parsing FirstGirdPageBean arrays.
 */
package com.quarenor.huisheng.Fragment

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean

class FirstPageGirdTypeToken : TypeToken<java.util.ArrayList<FirstGirdPageBean>>()
