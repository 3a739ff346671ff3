package com.zaldetor.myapplication11;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable, so it can travel as an Intent or Bundle extra.
 */
@Entity
public class ModelItem implements Serializable {




    public String url;
    public String title;
    public String detail;
    @PrimaryKey(autoGenerate = true)
    public int order;


}
