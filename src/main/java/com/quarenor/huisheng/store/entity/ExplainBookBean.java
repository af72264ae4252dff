/*
 * Holds sixteen text fields describing a drug. Fields are read through plain getters. The class
 * has no setters, so values reach the fields only by reflection.
 */
package com.quarenor.huisheng.store.entity;

/**
 * A drug's package insert (sys/drug/detail), filled by Gson.
 */
public class ExplainBookBean {

    /**
     * Each field name has to equal its JSON key, because there are no renaming annotations and
     * Gson matches fields by name.
     */
    private String specifications;
    private String manufacturer;
    private String approvalNumber;
    private String property;
    private String drugName;
    private String packingUnit;
    private String constituents;
    private String dosageForm;
    private String useClass;
    private String indication;
    private String dosage;
    private String interreaction;
    private String attentions;
    private String contraindication;
    private String adverseReactions;
    private String depot;

    /**
     * Each getter returns the raw field, so a key missing from the response comes back as null,
     * and callers have to handle that.
     */
    public String getSpecifications() {
        return specifications;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getProperty() {
        return property;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getPackingUnit() {
        return packingUnit;
    }

    public String getConstituents() {
        return constituents;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getUseClass() {
        return useClass;
    }

    public String getIndication() {
        return indication;
    }

    public String getDosage() {
        return dosage;
    }

    public String getInterreaction() {
        return interreaction;
    }

    public String getAttentions() {
        return attentions;
    }

    public String getContraindication() {
        return contraindication;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getDepot() {
        return depot;
    }
}
