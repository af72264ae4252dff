/*
 * Names an ArrayList of DoctorHonorListItem entries; it adds no members.
 */
package com.quarenor.huisheng.common.entity.inquiry

import java.util.ArrayList

class DoctorHonorList : ArrayList<DoctorHonorListItem>(){
}
