// Replacement for Cicerone 3.x (not served): the members this app calls.
package ru.terrakok.cicerone.commands;

public class SystemMessage implements Command {
    private final String message;

    public SystemMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
