package com.zaldetor.myapplication11;

import java.io.Serializable;

/**
 * Serializable, so it can travel as an Intent or Bundle extra.
 */
public class ModelItem implements Serializable {




    public String url;
    public String title;
    public String detail;
    public int order;


}
