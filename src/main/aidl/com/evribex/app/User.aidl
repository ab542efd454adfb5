package com.evribex.app;

// The host's user, handed to the plug-in as the global binder "hostUser".
interface User {
    String getToken();
    String getPhone();
}
