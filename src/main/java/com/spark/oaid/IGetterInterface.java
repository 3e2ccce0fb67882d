package com.spark.oaid;

/**
 * Implemented by the Unity side to receive the OAID from OAIDMediator.
 */
public interface IGetterInterface {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(String error);
}
