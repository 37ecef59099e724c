/*
 * Turns one comma-separated config line into two limits, an amount, a timing triple (interval,
 * period, offset), a lowercase keyword and a URL, stripping every space from each field first.
 * Callers read the package-private fields directly once the constructor returns.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

// Parses a comma separated config line; everything stays zero when the line is malformed.
public class calculator {
	long firstLimit;
	long secondLimit;
	long amount;
	long interval ;
	long period ;
	long offset ;
	String keyword;
	String url;
	public calculator(String s){
		String[] f = s.split(",");
		// At least eight fields are needed because index 7 is the last one read; an empty input
		// splits into one field and so takes the zero branch.
		if(f.length > 7){		
			if(isNumeric(f[0].replace(" ","")) && isNumeric(f[1].replace(" ","")) && isNumeric(f[2].replace(" ","")) && isNumeric(f[3].replace(" ","")) && isNumeric(f[4].replace(" ","")) && isNumeric(f[5].replace(" ",""))){
				firstLimit = Long.parseLong(f[0].replace(" ",""));
				amount =  Long.parseLong(f[1].replace(" ",""));
				secondLimit =  Long.parseLong(f[2].replace(" ",""));
				interval  = Long.parseLong(f[3].replace(" ",""));
				period = Long.parseLong(f[4].replace(" ",""));
				// A parsed period of 0 or -5 is raised to 1, while both fallback branches leave
				// period at 0.
				if(period < 1) period = 1;
				offset  = Long.parseLong(f[5].replace(" ",""));
				keyword = f[6].replace(" ","").toLowerCase();
				url = f[7].replace(" ","");
			}else{ 
				firstLimit = 0;
				amount =  0;
				secondLimit =  0;
				interval  = 0;
				period = 0;
				offset  = 0;
				keyword = "";
				url = "";
			}
			
		}else{
			firstLimit = 0;
			amount =  0;
			secondLimit =  0;
			interval  = 0;
			period = 0;
			offset  = 0;
			keyword = "";
			url = "";
		}
	}
	/**
	 * Accepts only what Long.parseLong accepts, so " 12" would fail; the constructor therefore
	 * removes spaces before calling it.
	 */
	public boolean isNumeric(String str)  
	{  
	  try  
	  {  
	    Long.parseLong(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}
}
