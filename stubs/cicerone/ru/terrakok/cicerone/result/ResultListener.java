// Replacement for Cicerone 3.x (not served): the members this app calls.
package ru.terrakok.cicerone.result;

public interface ResultListener {
    void onResult(Object resultData);
}
