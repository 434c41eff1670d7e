package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

/**
 * A card message; content is the card's JSON (for a drug card, a DrugJson).
 */
public class CardMessageInfo implements Serializable {
    public String content;
}
