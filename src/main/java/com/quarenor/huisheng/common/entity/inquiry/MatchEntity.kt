/*
 * Gives an ArrayList of MatchEntityItem its own named type; all behaviour is inherited.
 */
package com.quarenor.huisheng.common.entity.inquiry

class MatchEntity : ArrayList<MatchEntityItem>()
