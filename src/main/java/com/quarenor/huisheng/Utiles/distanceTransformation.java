/*
 * Formats a distance in meters and a download's progress in bytes as display strings.
 */
package com.quarenor.huisheng.Utiles;

public class distanceTransformation {

    public static String mToKm(String distance){
        if (distance==null) return "";
        double d = Double.parseDouble(distance);
        // Exactly 1000 stays in meters: "1000" gives "1000.0 m", while "1500" gives "1.5 km".
        if (d>1000) {
            d=d/1000;
            return d+" km";
        }
        return  d+" m";

    }

    public static String InitDownload(double bit,double bis){
        // The unit follows the total bis, with 1024*1000 used for MB; 512000 of 2048000 gives
        // "0.50/2.00MB".
        if (bis>1024*1000*1.0){
            return (String.format("%.2f",bit/(1024*1000*1.0))+"/"+String.format("%.2f",bis/(1024*1000*1.0)))+"MB";
        }else if(bis>1024*1.0){
            return (String.format("%.2f",bit/(1024*1.0))+"/"+String.format("%.2f",bis/(1024*1.0)))+"KB";
        }else {
            return bit+"/"+bis+"B";
        }
    }


}
