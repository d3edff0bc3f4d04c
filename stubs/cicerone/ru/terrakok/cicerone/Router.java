// Replacement for Cicerone 3.x (not served): the members this app calls.
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.result.ResultListener;

public class Router {
    final CommandBuffer commandBuffer = new CommandBuffer();
    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        commandBuffer.executeCommands(new Forward(screenKey, data));
    }

    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        commandBuffer.executeCommands(new Replace(screenKey, data));
    }

    public void newRootScreen(String screenKey) {
        commandBuffer.executeCommands(new BackTo(null), new Replace(screenKey, null));
    }

    public void exit() {
        commandBuffer.executeCommands(new Back());
    }

    public void finishChain() {
        commandBuffer.executeCommands(new BackTo(null), new Back());
    }

    public void exitWithResult(int resultCode, Object result) {
        exit();
        ResultListener listener = resultListeners.get(resultCode);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setResultListener(int resultCode, ResultListener listener) {
        resultListeners.put(resultCode, listener);
    }

    public void removeResultListener(int resultCode) {
        resultListeners.remove(resultCode);
    }
}
