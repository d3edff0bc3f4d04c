// Replacement for Cicerone 3.x (not served): the members this app calls.
package ru.terrakok.cicerone.commands;

public interface Command {
}
