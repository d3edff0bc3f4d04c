// Replacement for Cicerone 3.x (not served): the members this app calls.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
