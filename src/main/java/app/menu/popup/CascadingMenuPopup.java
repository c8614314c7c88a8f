package app.menu.popup;

// Own stand-in for appcompat's package-private CascadingMenuPopup: popups that keep open on submenus.
public abstract class CascadingMenuPopup extends MenuPopupBase {}
