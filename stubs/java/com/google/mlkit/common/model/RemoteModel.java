// Stand-in for ML Kit (com.google.mlkit, not served here): a model that is downloaded before use.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    /** The model's name; for a translation model, its language. */
    public abstract String getModelName();
}
