{"views": [
{"name":"panelsetup","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#FF000000"},
{"name":"lblsetup1","type":"Label","parent":"panelsetup","left":10,"top":8,"width":300,"height":32,"text":"Receiver Setup","textSize":20,"textColor":"#FFFFFFFF","gravity":17},
{"name":"lblsetup2","type":"Label","parent":"panelsetup","left":10,"top":42,"width":300,"height":50,"text":"Scan your network to find your receivers, or add one by its IP address.","textSize":14,"textColor":"#FFFFFFFF","gravity":17},
{"name":"btn_scannetwork","type":"Button","parent":"panelsetup","left":60,"top":98,"width":200,"height":48,"text":"Scan Network","event":"btn_ScanNetwork"},
{"name":"btn_manual","type":"Button","parent":"panelsetup","left":60,"top":152,"width":200,"height":48,"text":"Manual Setup","event":"btn_Manual"},
{"name":"btn_stopscan","type":"Button","parent":"panelsetup","left":60,"top":152,"width":200,"height":48,"text":"Stop Scan","event":"btn_StopScan","visible":false},
{"name":"lblscantip","type":"Label","parent":"panelsetup","left":10,"top":204,"width":300,"height":40,"text":"Scanning the network, please wait...","textSize":14,"textColor":"#FFFFFFFF","gravity":17,"visible":false},
{"name":"progressbar1","type":"ProgressBar","parent":"panelsetup","left":10,"top":248,"width":300,"height":24,"visible":false},
{"name":"lblscanprogress","type":"Label","parent":"panelsetup","left":10,"top":248,"width":300,"height":24,"textSize":14,"textColor":"#FFFFFFFF","gravity":17,"visible":false},
{"name":"listview1","type":"ListView","parent":"panelsetup","left":10,"top":280,"width":300,"height":170},
{"name":"paneldim","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#C0000000","visible":false},
{"name":"panelmanual","type":"Panel","parent":"paneldim","left":20,"top":100,"width":280,"height":190,"color":"#FF202020"},
{"name":"txtaddip","type":"EditText","parent":"panelmanual","left":10,"top":15,"width":260,"height":50,"event":"txtAddIP","hint":"Receiver IP address"},
{"name":"progressbarmanual","type":"ProgressBar","parent":"panelmanual","left":10,"top":75,"width":260,"height":24,"visible":false},
{"name":"btnmanualadd","type":"Button","parent":"panelmanual","left":10,"top":120,"width":125,"height":50,"text":"Add","event":"btnManualAdd"},
{"name":"btnmanualcancel","type":"Button","parent":"panelmanual","left":145,"top":120,"width":125,"height":50,"text":"Cancel","event":"btnManualCancel"}
]}
