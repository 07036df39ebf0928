/*
 * A calculator keypad that keeps two separate input strings, one for price and one for taxes, each
 * indexed by its mode's ordinal. A click appends a character to the active string, deletes from
 * it, clears it, or hands it to a CalcTask for evaluation. Every click then notifies the
 * registered listener, which can read getValue and getTaxes. setDisplay must be called before any
 * key is pressed, because every edit writes to that text view. enterTaxesMode and exitTaxesMode
 * swap the display and panels and flip the mode.
 */
package zenvetec.mobile.discount.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeypadView extends LinearLayout {
	
	/**
	 * Ordinals double as array indexes: PRICE is 0 and TAXES is 1 in valuesEntered and mStatus.
	 */
	private enum MODE{ PRICE, TAXES }
	/**
	 * TOCLEAR marks that the active text is a result from equal(), so the next key decides whether
	 * to discard it.
	 */
	private enum STATUS{ NORMAL, TOCLEAR }
	public interface valueChangedListener { void refreshData(); }
	
	private Button mDelButton;
	private TextView mTaxesDisplay;
	private View mPricePanel, mTaxesPanel;
	private TextView mPriceDisplay;
	private boolean mDiscountControlsVisible;
	private MODE mMode = MODE.PRICE;
	private int mModeIndex = 0;
	private valueChangedListener mListener;
	private  TextView display; 
	/**
	 * Raw text typed per mode; empty or expression text parses to 0 in getValue and getTaxes.
	 */
	private String []valuesEntered = {"",""};
	private STATUS []mStatus= {STATUS.NORMAL,STATUS.NORMAL};
	
	public KeypadView(Context context) {
        super(context);
        initView(context);
    }
	
    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
    	View.inflate(context, R.layout.keypad, this);

    }
   
    /**
     * Listeners, panels and mDelButton are bound only here, so updateDelButton and the mode
     * switches need the view to be attached first.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
      
        findViewById(R.id.keypadButton0).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton1).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton2).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton3).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton4).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton5).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton6).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton7).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton8).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButton9).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonDot).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonAc).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonPlus).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonMinus).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonMul).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonDiv).setOnClickListener(buttonPressed);
        findViewById(R.id.keypadButtonEqual).setOnClickListener(buttonPressed);
        mDelButton = (Button) findViewById(R.id.keypadButtonDel);
        mDelButton.setOnClickListener(buttonPressed);
        
        mPricePanel = findViewById(R.id.priceInputPanel);
        mPriceDisplay = (TextView) findViewById(R.id.inputDisplayTextView);
        
        mTaxesPanel = findViewById(R.id.taxesInputPanel);
        mTaxesDisplay = (TextView) findViewById(R.id.taxesInputDisplayTextView);
        
        findViewById(R.id.taxesValueTextView).setOnClickListener(
        		new OnClickListener(  ) {
					@Override
					public void onClick(View v) {
						enterTaxesMode();	
					}
				}
			);
        findViewById(R.id.discountValueTextView).setOnClickListener(
        		new OnClickListener(  ) {
					@Override
					public void onClick(View v) {
						toggleDiscountControls();
					}
				}
			);
        
        // The one loaded animation object is started on both cursor views.
        Animation cursorAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        findViewById(R.id.priceDisplayCursor).startAnimation(cursorAnimation);
        findViewById(R.id.taxesDisplayCursor).startAnimation(cursorAnimation);
    }
    
    
	private void refresh(){ if(this.mListener != null){ this.mListener.refreshData(); } }
	/**
	 * Example: after a result "12", pressing "5" clears it and gives "5", while pressing "+" keeps
	 * it and gives "12+".
	 */
	private void regularKeyPressed(String value, boolean clearIfToClear){
		    // El clearIfToClear es para que el caso de las operaciones sea distinto al de los números
			if (mStatus[mModeIndex] == STATUS.TOCLEAR){
				if (clearIfToClear){ clear(); } 
				else{ mStatus[mModeIndex] = STATUS.NORMAL; updateDelButton(); }
			} 
			// No syntax check is done here; the whole string goes to CalcTask on equal.
			String s = valuesEntered[mModeIndex]; 
			valuesEntered[mModeIndex] = s + value;
			display.setText(valuesEntered[mModeIndex]);
	}
	
	private OnClickListener buttonPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.keypadButton0:
				regularKeyPressed("0", true);
				break;
			case R.id.keypadButton1:
				regularKeyPressed("1", true);
				break;
			case R.id.keypadButton2:
				regularKeyPressed("2", true);
				break;
			case R.id.keypadButton3:
				regularKeyPressed("3", true);
				break;
			case R.id.keypadButton4:
				regularKeyPressed("4", true);
				break;
			case R.id.keypadButton5:
				regularKeyPressed("5", true);
				break;
			case R.id.keypadButton6:
				regularKeyPressed("6", true);
				break;
			case R.id.keypadButton7:
				regularKeyPressed("7", true);
				break;
			case R.id.keypadButton8:
				regularKeyPressed("8", true);
				break;
			case R.id.keypadButton9:
				regularKeyPressed("9", true);
				break;
			case R.id.keypadButtonDot:
				regularKeyPressed(".", false);
				break;
			case R.id.keypadButtonEqual:
				equal();
				break;
			case R.id.keypadButtonPlus:
				regularKeyPressed("+", false);
				break;
			case R.id.keypadButtonMinus:
				regularKeyPressed("-", false);
				break;
			case R.id.keypadButtonMul:
				regularKeyPressed("*", false);
				break;
			case R.id.keypadButtonDiv:
				regularKeyPressed("/", false);
				break;
			case R.id.keypadButtonDel:
				delete();
				break;
			// Any id not matched above, including AC, clears the active input.
			default: //AC
				clear();
			}
			// For equal, this fires before the result arrives; onCalculate calls refresh again
			// once it does.
			refresh();
		}

		
	};
	
	/**
	 * Sets TOCLEAR right after starting the task, so the Del button hides even before a result is
	 * delivered.
	 */
	public void equal() {
		CalcTask mTask = new CalcTask();
		mTask.setCalculationListener( new CalcTask.OnCalculationListener() {
				@Override
				public void onError() {
					// Only the view shows "error"; valuesEntered still holds the expression, so
					// delete and the getters act on that text.
					display.setText( "error");
				}
				
				@Override
				public void onCalculate( double result ) {
					// An infinite result is stored as the infinity resource text, not as a number.
					if(Double.isInfinite(result)){
						valuesEntered[mModeIndex] = getResources().getString(R.string.infinity);
						display.setText(""+valuesEntered[mModeIndex] );
					}else {
						// The slot written is chosen by mModeIndex at the moment the result
						// arrives.
						valuesEntered[mModeIndex] = round(result); 
					    display.setText(""+valuesEntered[mModeIndex]); 
					}
					refresh();
				}
			});
		mTask.execute(valuesEntered[mModeIndex]);
		mStatus[mModeIndex] = STATUS.TOCLEAR;
		updateDelButton();
		
	}
	private void clear() {
		valuesEntered[mModeIndex]="";
		display.setText(""+valuesEntered[mModeIndex]);
		mStatus[mModeIndex] = STATUS.NORMAL;
		updateDelButton();

	}

	/**
	 * On an empty string the length check gives -1 and nothing changes; status is not touched
	 * here.
	 */
	private void delete() { 
		if (mStatus[mModeIndex] == STATUS.TOCLEAR) {
			clear();
		} else {
			int changeIndexTo = valuesEntered[mModeIndex].length() - 1;
			if (changeIndexTo >= 0) {
				valuesEntered[mModeIndex] = valuesEntered[mModeIndex].substring(
						0, changeIndexTo);
				display.setText(valuesEntered[mModeIndex]);
			}
		}
	}
	
	public void setValueChangedListener(valueChangedListener listener){ this.mListener = listener; }
	
	/**
	 * Always reads the price slot, whatever the current mode; "3+4" or "" yield 0.
	 */
	public float getValue() { 
		float r=0;
		try{r = Float.parseFloat(valuesEntered[MODE.PRICE.ordinal()]);
		}catch(NumberFormatException n){}
		return r;
	}
	public float getTaxes() {
		float r=0;
		try{ r = Float.parseFloat(valuesEntered[MODE.TAXES.ordinal()]);}
		catch(NumberFormatException n){}
		return r;
	}

	public void setDisplay(TextView display) { this.display = display; }

	/**
	 * Trace: 12.345 gives Math.round(1234.5)=1235, then 12.35, floor 12, so "12.35". An exact 7.0
	 * gives "7". The zero test uses the unrounded value, so 7.001 gives "7.0".
	 */
	private String round(double value) {

		float afterRound =  Math.round(value * 100) / 100f; 
		
		int auxiliarValue = (int) FloatMath.floor(afterRound);
		return (value - auxiliarValue == 0) ? ("" + auxiliarValue) : ("" + afterRound);
	}

	/**
	 * Only flips the mode and reloads text; callers assign display first so the text lands in the
	 * right view.
	 */
	public void changeMode() {
		mMode = (mMode == MODE.PRICE) ? MODE.TAXES : MODE.PRICE;
		mModeIndex = mMode.ordinal();
		display.setText(valuesEntered[mModeIndex]);
	}
	
	/**
	 * Zero becomes an empty string so the field shows blank; e.g. 19.5f stores "19.5". Neither the
	 * display nor the status is updated.
	 */
	public void setPriceValue(float value) {
		valuesEntered[MODE.PRICE.ordinal()]= (value != 0) ? ( ""+value) : "";
	}
	public void setTaxesValue(float value) {
		valuesEntered[MODE.TAXES.ordinal()] = (value != 0) ? ( ""+value) : "";
	}

	/**
	 * Because changeMode only toggles, this must alternate with exitTaxesMode, or the mode and the
	 * bound display fall out of step.
	 */
	public void enterTaxesMode() {
		Context c = getContext();
		display = mTaxesDisplay;
		changeMode(); 
		Animations.showViews(R.anim.show_up,	c, mTaxesPanel);
		Animations.hideViews(R.anim.hide_down, c, mPricePanel);
		updateDelButton();
	}
	
	public void exitTaxesMode() {
		display = mPriceDisplay;
		changeMode();
		Context c = getContext();
		Animations.hideViews(R.anim.hide_down, c, mTaxesPanel);
		Animations.showViews(R.anim.show_up, c, mPricePanel);
		updateDelButton();
	}

	/**
	 * The flag starts false, so the first tap hides the discount controls.
	 */
	private void toggleDiscountControls() {
		View descountControls = findViewById(R.id.discountControls);
		if (!mDiscountControlsVisible) {
			Animations.hideViews( R.anim.hide_down,
					getContext(), descountControls);
		} else {
			Animations.showViews( R.anim.show_up,
					getContext(), descountControls);
		}
		mDiscountControlsVisible = !mDiscountControlsVisible;
	}
	
	/**
	 * Del is hidden while a result is shown, since delete would just clear it.
	 */
	private void updateDelButton() {
		if(mStatus[mModeIndex] == STATUS.TOCLEAR){ 
			mDelButton.setVisibility(View.GONE);
		} else { mDelButton.setVisibility(View.VISIBLE); }
		
	}
	
	/**
	 * Resets only the price slot, but redraws the current mode's text, so in taxes mode the taxes
	 * input stays on screen. The Del button follows the current mode's status.
	 */
	public void newOperation() {
		int aux = MODE.PRICE.ordinal();
		valuesEntered[aux] = "";
		mStatus[aux] = STATUS.NORMAL;
		updateDelButton();
		display.setText(valuesEntered[mModeIndex]);
		refresh();
	}
	
}
