/*
 * Names remote-control buttons and ties each one to a fixed payload string. The constructor stores
 * that string once per constant, and getPayload hands it back unchanged. The strings are opaque
 * here: nothing in this code builds, parses or validates them.
 */
package test.wifi.sony.remote.codes;

public enum RemoteCode {

	/**
	 * Declaration order sets ordinal() and the order of values(). Num1 has ordinal 0 while Num0
	 * has ordinal 9, so ordinal order is not numeric order. Inserting or reordering constants
	 * shifts every later ordinal.
	 */
	Num1("AAAAAQAAAAEAAAAAAw=="),
	Num2("AAAAAQAAAAEAAAABAw=="),
	Num3("AAAAAQAAAAEAAAACAw=="),
	Num4("AAAAAQAAAAEAAAADAw=="),
	Num5("AAAAAQAAAAEAAAAEAw=="),
	Num6("AAAAAQAAAAEAAAAFAw=="),
	Num7("AAAAAQAAAAEAAAAGAw=="),
	Num8("AAAAAQAAAAEAAAAHAw=="),
	Num9("AAAAAQAAAAEAAAAIAw=="),
	Num0("AAAAAQAAAAEAAAAJAw=="),
	Num11("AAAAAQAAAAEAAAAKAw=="),
	Num12("AAAAAQAAAAEAAAALAw=="),
	/**
	 * Enter carries the same payload as Num12. Audio and MediaAudioTrack, Input and TvInput,
	 * PowerOff and Sleep, Analog2 and TvAnalog, and PicOff and PictureOff also share strings. A
	 * payload therefore does not identify a single constant, and any reverse lookup must pick one
	 * of them.
	 */
	Enter("AAAAAQAAAAEAAAALAw=="),
	GGuide("AAAAAQAAAAEAAAAOAw=="),
	ChannelUp("AAAAAQAAAAEAAAAQAw=="),
	ChannelDown("AAAAAQAAAAEAAAARAw=="),
	VolumeUp("AAAAAQAAAAEAAAASAw=="),
	VolumeDown("AAAAAQAAAAEAAAATAw=="),
	Mute("AAAAAQAAAAEAAAAUAw=="),
	TvPower("AAAAAQAAAAEAAAAVAw=="),
	Audio("AAAAAQAAAAEAAAAXAw=="),
	MediaAudioTrack("AAAAAQAAAAEAAAAXAw=="),
	Tv("AAAAAQAAAAEAAAAkAw=="),
	Input("AAAAAQAAAAEAAAAlAw=="),
	TvInput("AAAAAQAAAAEAAAAlAw=="),
	TvAntennaCable("AAAAAQAAAAEAAAAqAw=="),
	WakeUp("AAAAAQAAAAEAAAAuAw=="),
	PowerOff("AAAAAQAAAAEAAAAvAw=="),
	Sleep("AAAAAQAAAAEAAAAvAw=="),
	Right("AAAAAQAAAAEAAAAzAw=="),
	Left("AAAAAQAAAAEAAAA0Aw=="),
	SleepTimer("AAAAAQAAAAEAAAA2Aw=="),
	Analog2("AAAAAQAAAAEAAAA4Aw=="),
	TvAnalog("AAAAAQAAAAEAAAA4Aw=="),
	Display("AAAAAQAAAAEAAAA6Aw=="),
	Jump("AAAAAQAAAAEAAAA7Aw=="),
	PicOff("AAAAAQAAAAEAAAA+Aw=="),
	PictureOff("AAAAAQAAAAEAAAA+Aw=="),
	Teletext("AAAAAQAAAAEAAAA/Aw=="),
	Video1("AAAAAQAAAAEAAABAAw=="),
	Video2("AAAAAQAAAAEAAABBAw=="),
	AnalogRgb1("AAAAAQAAAAEAAABDAw=="),
	Home("AAAAAQAAAAEAAABgAw=="),
	Exit("AAAAAQAAAAEAAABjAw=="),
	PictureMode("AAAAAQAAAAEAAABkAw=="),
	Confirm("AAAAAQAAAAEAAABlAw=="),
	Up("AAAAAQAAAAEAAAB0Aw=="),
	Down("AAAAAQAAAAEAAAB1Aw=="),
	ClosedCaption("AAAAAgAAAKQAAAAQAw=="),
	Component1("AAAAAgAAAKQAAAA2Aw=="),
	Component2("AAAAAgAAAKQAAAA3Aw=="),
	Wide("AAAAAgAAAKQAAAA9Aw=="),
	EPG("AAAAAgAAAKQAAABbAw=="),
	PAP("AAAAAgAAAKQAAAB3Aw=="),
	TenKey("AAAAAgAAAJcAAAAMAw=="),
	BSCS("AAAAAgAAAJcAAAAQAw=="),
	Ddata("AAAAAgAAAJcAAAAVAw=="),
	Stop("AAAAAgAAAJcAAAAYAw=="),
	Pause("AAAAAgAAAJcAAAAZAw=="),
	Play("AAAAAgAAAJcAAAAaAw=="),
	Rewind("AAAAAgAAAJcAAAAbAw=="),
	Forward("AAAAAgAAAJcAAAAcAw=="),
	DOT("AAAAAgAAAJcAAAAdAw=="),
	Rec("AAAAAgAAAJcAAAAgAw=="),
	Return("AAAAAgAAAJcAAAAjAw=="),
	Blue("AAAAAgAAAJcAAAAkAw=="),
	Red("AAAAAgAAAJcAAAAlAw=="),
	Green("AAAAAgAAAJcAAAAmAw=="),
	Yellow("AAAAAgAAAJcAAAAnAw=="),
	SubTitle("AAAAAgAAAJcAAAAoAw=="),
	CS("AAAAAgAAAJcAAAArAw=="),
	BS("AAAAAgAAAJcAAAAsAw=="),
	Digital("AAAAAgAAAJcAAAAyAw=="),
	Options("AAAAAgAAAJcAAAA2Aw=="),
	Media("AAAAAgAAAJcAAAA4Aw=="),
	Prev("AAAAAgAAAJcAAAA8Aw=="),
	Next("AAAAAgAAAJcAAAA9Aw=="),
	DpadCenter("AAAAAgAAAJcAAABKAw=="),
	CursorUp("AAAAAgAAAJcAAABPAw=="),
	CursorDown("AAAAAgAAAJcAAABQAw=="),
	CursorLeft("AAAAAgAAAJcAAABNAw=="),
	CursorRight("AAAAAgAAAJcAAABOAw=="),
	ShopRemoteControlForcedDynamic("AAAAAgAAAJcAAABqAw=="),
	FlashPlus("AAAAAgAAAJcAAAB4Aw=="),
	FlashMinus("AAAAAgAAAJcAAAB5Aw=="),
	AudioQualityMode("AAAAAgAAAJcAAAB7Aw=="),
	DemoMode("AAAAAgAAAJcAAAB8Aw=="),
	Analog("AAAAAgAAAHcAAAANAw=="),
	Mode3D("AAAAAgAAAHcAAABNAw=="),
	DigitalToggle("AAAAAgAAAHcAAABSAw=="),
	DemoSurround("AAAAAgAAAHcAAAB7Aw=="),
	StarAD("AAAAAgAAABoAAAA7Aw=="),
	AudioMixUp("AAAAAgAAABoAAAA8Aw=="),
	AudioMixDown("AAAAAgAAABoAAAA9Aw=="),
	PhotoFrame("AAAAAgAAABoAAABVAw=="),
	Tv_Radio("AAAAAgAAABoAAABXAw=="),
	SyncMenu("AAAAAgAAABoAAABYAw=="),
	Hdmi1("AAAAAgAAABoAAABaAw=="),
	Hdmi2("AAAAAgAAABoAAABbAw=="),
	Hdmi3("AAAAAgAAABoAAABcAw=="),
	Hdmi4("AAAAAgAAABoAAABdAw=="),
	TopMenu("AAAAAgAAABoAAABgAw=="),
	PopUpMenu("AAAAAgAAABoAAABhAw=="),
	OneTouchTimeRec("AAAAAgAAABoAAABkAw=="),
	OneTouchView("AAAAAgAAABoAAABlAw=="),
	DUX("AAAAAgAAABoAAABzAw=="),
	FootballMode("AAAAAgAAABoAAAB2Aw=="),
	iManual("AAAAAgAAABoAAAB7Aw=="),
	Netflix("AAAAAgAAABoAAAB8Aw=="),
	Assists("AAAAAgAAAMQAAAA7Aw=="),
	ActionMenu("AAAAAgAAAMQAAABLAw=="),
	Help("AAAAAgAAAMQAAABNAw=="),
	TvSatellite("AAAAAgAAAMQAAABOAw=="),
	/**
	 * The semicolon closes the constant list, which the language requires before the field and
	 * constructor declarations that follow.
	 */
	WirelessSubwoofer("AAAAAgAAAMQAAAB+Aw==");

	
	/**
	 * Set once when the enum class initialises; each constant is a single shared instance, so the
	 * value is the same everywhere it is read.
	 */
	private final String payload;

    /**
     * Enum constructors are implicitly private, so only the constants declared above can exist.
     */
    RemoteCode(String payload) {
        this.payload = payload;
    }

    /**
     * Never null, because every constant passes a string literal to the constructor.
     */
    public String getPayload() {
        return payload;
    }
	
}
